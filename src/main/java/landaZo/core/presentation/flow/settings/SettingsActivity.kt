/*
 * Lets the user pick an ad test group with three radio buttons and saves the choice on leaving. On
 * create it injects dependencies, asks the view model for its initial state and observes three
 * LiveData streams: the current AdProviderType checks the matching button, and the other two
 * control the ad warnings. The back arrow and system back both go through onBackPressed, which
 * hands the three checked states to the view model before the activity closes.
 */
package landaZo.core.presentation.flow.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import landaZo.core.R
import landaZo.core.LandaZoSdkManager
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.appenum.ToolbarType
import landaZo.core.presentation.base.BaseMvvmActivity

internal class SettingsActivity : BaseMvvmActivity<SettingsViewModel>(R.layout.landazo_core_activity_settings) {

    override val toolbarType = ToolbarType.DEPEND_ON_BRAND_COLOUR

    /**
     * Each access builds a ViewModelProvider, which returns the instance already kept for this
     * activity, so repeated access gives the same view model.
     */
    override val viewModel: SettingsViewModel
        get() = ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is set before anything
        // reads viewModel; if coreComponent is null, nothing is injected.
        LandaZoSdkManager.getInstance().coreComponent?.injectSettingsActivity(this)
        super.onCreate(savedInstanceState)
        viewModel.loadInitialState()
        observeViewModel()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        ivBack?.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        viewModel.saveTestGroupSettings(
            findViewById<RadioButton>(R.id.groupA).isChecked,
            findViewById<RadioButton>(R.id.groupB).isChecked,
            findViewById<RadioButton>(R.id.groupC).isChecked
        )
        super.onBackPressed()
    }

    private fun observeViewModel(){
        viewModel.testGroupLiveData
            .observe(this@SettingsActivity, Observer {
                setupCurrentTestGroup(it)
            })

        viewModel.googleAdsWarningLiveData
            .observe(this@SettingsActivity, Observer {
                findViewById<TextView>(R.id.landazo_core_google_ads_warning).apply {
                    visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.landazo_core_google_ads_warning).text = it
            })
        viewModel.webAdsWarningLiveData
            .observe(this@SettingsActivity, Observer {
                // The emitted value is applied directly as the visibility, so it has to be
                // View.VISIBLE, INVISIBLE or GONE.
                findViewById<TextView>(R.id.landazo_core_webview_ads_warning).visibility = it
            })
    }

    private fun setupCurrentTestGroup(
        adProviderType: AdProviderType
    ) {
        // Any other provider type leaves the radio buttons as they are.
        when (adProviderType) {
            AdProviderType.GOOGLE_ADS -> findViewById<RadioButton>(R.id.groupA).isChecked = true
            AdProviderType.WEB_VIEW_ADS -> findViewById<RadioButton>(R.id.groupB).isChecked = true
            AdProviderType.PUBMATIC_ADS -> findViewById<RadioButton>(R.id.groupC).isChecked = true
            else -> Unit
        }
    }

    companion object {

        private const val POST_ID = "post_id"

        fun newInstance(context: Context, postId: String): Intent {
            return Intent(context, SettingsActivity::class.java).putExtra(POST_ID, postId)
        }
    }
}
