/*
 * Shows a login screen that lists connect networks as buttons and passes every user action to
 * LoginViewModel, then redraws itself from that view model's LiveData. onCreate injects
 * dependencies, builds the views, subscribes the observers and only then asks the view model for
 * its initial state, so no update is emitted before an observer exists. The observers fill the
 * title, icon, buttons and logo, toggle the loading overlay, show errors, open web pages in a
 * custom tab, or close the screen. Link data that comes back in an intent is read on resume and
 * handed to the view model.
 */
package landaZo.core.presentation.flow.login

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.LandaZoSdkManager
import landaZo.core.domain.appenum.ToolbarType
import landaZo.core.domain.model.Logo
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.presentation.base.BaseMvvmActivity
import landaZo.core.presentation.flow.comment.CommentActivity
import landaZo.core.utils.makeLinks
import landaZo.core.utils.openChromeCustomTab

internal class LoginActivity : BaseMvvmActivity<LoginViewModel>(R.layout.landazo_core_activity_login) {

    private val loginAdapter: LoginAdapter = LoginAdapter()

    override val toolbarType: ToolbarType = ToolbarType.NONE

    /**
     * ViewModelProvider keeps one instance per activity store, so every read of this getter
     * returns the same LoginViewModel.
     */
    override val viewModel: LoginViewModel
        get() = ViewModelProvider(this, viewModelFactory)
            .get(LoginViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because the viewModel getter needs viewModelFactory; if
        // coreComponent is null, nothing is injected.
        LandaZoSdkManager.getInstance().coreComponent?.injectLoginActivity(activity = this)
        super.onCreate(savedInstanceState)
        // init runs before the observers are set, so dark mode is already on in the adapter when
        // the first list of buttons arrives.
        init()
        observeViewModel()
        viewModel.loadInitialState()
    }

    private fun init() {
        setupTheme()
        setupRecyclerView()
        setupViewListeners()
    }

    /*
     * This method will be invoked when the user opens the sdk from a deep link.
     * The link data is passed to the view model.
     */
    private fun handleIntentWhenOpenedFromDeepLink() {
        intent.data?.let {
            // The link is consumed, so a later resume does not handle it again.
            intent.data = null
            viewModel.onDeeplinkResponse(uri = it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets the next onResume read the link data of the new intent
        // instead of the old one.
        setIntent(intent)
    }

    private fun setupViewListeners() {
        // Setup login text listeners
        val termsAndCondition = findViewById<TextView>(R.id.landazo_login_terms_privacy_policy)
        // Each pair links a piece of the text to a click handler, so taps on the terms or privacy
        // words reach the view model.
        termsAndCondition.makeLinks(
            Pair(getString(R.string.landazo_core_login_terms), View.OnClickListener { viewModel.onTermsClicked() }),
            Pair(getString(R.string.landazo_core_login_privacy_policy), View.OnClickListener { viewModel.onPrivacyPolicyClicked() })
        )

        // Setup button click listener
        loginAdapter.setListener(object : LoginAdapter.LoginAdapterListener {
            override fun onClick(network: LandaZoConnect) {
                viewModel.onLoginClicked(network)
            }
        })
    }

    private fun setupTheme() {
        if (themeParams.isDarkModeEnabled(this)) {
            setupDarkMode()
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.landazo_login_recycler_view).apply {
            adapter = loginAdapter
            layoutManager = LinearLayoutManager(this@LoginActivity)
        }
    }

    private fun observeViewModel() = with(viewModel) {
        // The app icon is set as the background, not the image drawable.
        observe(appIconLiveData) { drawable ->
            findViewById<ImageView>(R.id.landazo_login_app_icon).background = drawable
        }

        observe(titleLiveData) { title ->
            findViewById<TextView>(R.id.landazo_login_title).text = title
        }

        observe(navigateToTermsLiveData) { term ->
            openChromeCustomTab(this@LoginActivity, term)
        }

        observe(navigateToPrivacyPolicyLiveData) { privacyPolicy ->
            openChromeCustomTab(this@LoginActivity, privacyPolicy)
        }

        observe(navigateToLoginLiveData) { login ->
            openChromeCustomTab(this@LoginActivity, login)
        }

        observe(connectNetworksLiveData) { list ->
            loginAdapter.setItems(list)
        }

        observe(openWebLogoLiveData) { logo ->
            setupSdkLogo(logo)
            // The logo drawable set just above is tinted white in dark mode and black otherwise,
            // so it stays visible on either background.
            findViewById<ImageView>(R.id.landazo_login_logo).setColorFilter(
                ContextCompat.getColor(
                    this@LoginActivity,
                    getSdkLogoColor()
                )
            )
        }

        observe(closeScreenLiveData) {
            finish()
        }

        // The comment screen is opened again to post the comment, and only then is this screen
        // closed.
        observe(postMessageLiveData) {
            CommentActivity.reOpenAndPostComment(this@LoginActivity)
            finish()
        }

        observe(showLoadingLiveData) {
            findViewById<LinearLayout>(R.id.landazo_login_loading).visibility = View.VISIBLE
        }

        observe(hideLoadingLiveData) {
            findViewById<LinearLayout>(R.id.landazo_login_loading).visibility = View.GONE
        }

        observe(showErrorLiveData) { message ->
            Toast.makeText(baseContext, message, Toast.LENGTH_LONG).show()
        }

        // The terms and privacy setup waits for the config and is sent back into the view model.
        observe(configLiveData) { config ->
            viewModel.setupTermsAndConditions(config = config)
        }
    }

    /**
     * Returns a color resource id, not a color; the caller resolves it with
     * ContextCompat.getColor.
     */
    @ColorRes
    private fun getSdkLogoColor(): Int {
        return if (themeParams.isDarkModeEnabled(this)) {
            R.color.landazo_core_white
        } else {
            R.color.landazo_core_black
        }
    }

    private fun setupSdkLogo(logo: Logo) {
        findViewById<TextView>(R.id.landazo_login_powered_by).text = logo.poweredByText
        findViewById<ImageView>(R.id.landazo_login_logo).setImageDrawable(logo.logoIcon)
    }

    private fun setupDarkMode() {
        loginAdapter.setupDarkMode()
        // The screen background takes the dark color from the theme params.
        findViewById<ConstraintLayout>(R.id.landazo_login_background).background =
            ColorDrawable(themeParams.darkColor)
    }

    override fun onDestroy() {
        // The view model is told before super.onDestroy runs.
        viewModel.onScreenDestroyed()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Deep link data is read on every resume, which also covers a new intent delivered while
        // the screen is already open; each link is handled once.
        handleIntentWhenOpenedFromDeepLink()
    }

    companion object {
        /**
         * The post id and the theme params travel together as extras of the same intent.
         */
        fun start(context: Context, postId: String, themeParams: LandaZoThemeParams) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(POST_ID, postId)
            intent.putExtras(themeParams.toBundle())
            context.startActivity(intent)
        }
    }
}
