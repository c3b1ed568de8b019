/*
 * Base activity that binds a subclass's view model to the screen. On creation it reads the post id
 * and conversation options from the launching intent, starts ad configuration loading and hands
 * the post id to the view model. It then subscribes to the view model's toolbar, disable and
 * network-error streams, which drive toolbar and status bar colouring; dark mode always overrides
 * the requested colour with the theme's dark colour. Resume and back-press events are forwarded to
 * the view model, and the base context is wrapped with the configured locale before onCreate runs.
 */
package landaZo.core.presentation.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import landaZo.common.options.ConversationOptions
import landaZo.core.Constants
import landaZo.core.R
import landaZo.core.domain.appenum.ToolbarType
import landaZo.core.presentation.flow.ads.AdvertisementManager
import landaZo.core.utils.LocaleManager
import landaZo.core.utils.setStatusBarColor
import landaZo.core.utils.showLightStatusBar

/**
 * Extend your activity by this class instead of [BaseActivity]
 * This class contains [BaseViewModel]
 */
internal abstract class BaseMvvmActivity<out VM : BaseViewModel>(@LayoutRes resId: Int) : BaseActivity(resId) {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var advertisementManager: AdvertisementManager

	companion object {
		const val POST_ID = "post_id"
	}

	protected abstract val viewModel: VM

	/**
	 * Read once, on first access; null when the extra is absent, which makes onCreate skip ad
	 * loading and view model setup.
	 */
	val postId: String? by lazy { if (intent.hasExtra(POST_ID)) intent.getStringExtra(POST_ID) else null }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Options come from the intent; a screen opened without them gets an empty article URL.
		val options = ConversationOptions.fromBundle(bundle = intent.getBundleExtra(Constants.EXTRA_CONVERSATION_OPTIONS))

		// Runs only with a post id; the ad manager gets an empty URL when the options carry no
		// article.
		postId?.let { postId ->
			advertisementManager.loadConfiguration(postId, options.article?.url ?: "")
			viewModel.setupPostId(postId)
		}

		// Observers use this activity as lifecycle owner, so values arrive only while it is at
		// least started.
		observeLiveData()

		// The screen is locked to portrait unless the view model allows landscape.
		if (!viewModel.isLandscapeEnabled()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
	}

	override fun attachBaseContext(newBase: Context) {
		super.attachBaseContext(LocaleManager.setScreenLocaleFromConfig(newBase))
	}

	override fun onResume() {
		super.onResume()
		viewModel.resume()
	}

	@Suppress("DEPRECATION")
	override fun onBackPressed() {
		viewModel.trackOnBackPressedEvent()
		super.onBackPressed()
	}

	// Null values are not delivered to the observer
	fun <Y> LiveData<Y>.observe(observer: (Y) -> Unit) =
		observe(this@BaseMvvmActivity, Observer { it?.let { value -> observer(value) } })

	/**
	 * The extension above compiles to a JVM signature taking a LiveData and a function, the same
	 * as this method, so a distinct JVM name is needed.
	 */
	@JvmName("observeWith")
	fun <Y> observe(liveData: LiveData<Y>, observer: (Y) -> Unit) = liveData.observe(observer)

	private fun observeLiveData() {
		viewModel.showDefaultToolbarLiveData.observe { setupDefaultToolbarAndStatusBarColour(it) }
		viewModel.showBrandColorToolbarLiveData.observe {
			// When the toolbar type is not brand-dependent, the emitted brand colour is ignored
			// and white is used instead.
			if (toolbarType == ToolbarType.DEPEND_ON_BRAND_COLOUR) {
				setupBrandColourToolbarAndStatusBarColour(it)
			} else {
				setupDefaultToolbarAndStatusBarColour(ContextCompat.getColor(this, R.color.landazo_core_white))
			}
		}
		viewModel.sdkDisableErrorLiveData.observe { setupDefaultToolbarAndStatusBarColour(ContextCompat.getColor(this, R.color.landazo_core_white)) }
		viewModel.networkErrorLiveData.observe { Toast.makeText(this, R.string.landazo_core_error_connectivity, Toast.LENGTH_LONG).show() }
	}

	/**
	 * In light mode the toolbar and status bar share the given colour, and status bar icons are
	 * switched to the light-bar style.
	 */
	private fun setupDefaultToolbarAndStatusBarColour(@ColorInt defaultColor: Int) {

		// The toolbar becomes the support action bar before it is coloured; this is skipped when
		// the layout has no toolbar.
		toolbar?.let { toolbar -> setSupportActionBar(toolbar) }

		if (themeParams.isDarkModeEnabled(this)) {
			setupDarkToolbarAndStatusBar()
		} else {
			setStatusBarColor(defaultColor)
			toolbar?.setBackgroundColor(defaultColor)
			showLightStatusBar()
		}
	}

	/**
	 * Unlike the default path, this one leaves the status bar icon style unchanged.
	 */
	private fun setupBrandColourToolbarAndStatusBarColour(@ColorInt brandColor: Int) {

		toolbar?.let { toolbar -> setSupportActionBar(toolbar) }

		if (themeParams.isDarkModeEnabled(this)) {
			setupDarkToolbarAndStatusBar()
		} else {
			setStatusBarColor(brandColor)
			toolbar?.setBackgroundColor(brandColor)
		}
	}

	private fun setupDarkToolbarAndStatusBar() {
		setStatusBarColor(themeParams.darkColor)
		toolbar?.setBackgroundColor(themeParams.darkColor)
	}

}
