/*
 * Declares the ad operations a screen uses: load a post's ad configuration, then ask for a Google
 * banner, a web banner view or an interstitial for a given provider. Interstitials are split into
 * a load step and a later show step, whose callbacks report when the ad becomes visible and let
 * the caller continue. Two LiveData streams report a finished configuration load and URLs that the
 * ad content asks to open.
 */
package landaZo.core.presentation.flow.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.LiveData
import com.google.android.gms.ads.AdSize
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.model.AdTagComponent
import landaZo.core.domain.model.config.AdsWebViewData

internal interface AdvertisementManager {

    fun loadConfiguration(postId: String, pageUrl: String)
    fun createWebBannerView(info: AdsWebViewData?): WebView?
    fun showInterstitialAdIfNeed(
        activity: Activity,
        provider: AdProviderType,
        onInterstitialBecomeVisible: () -> Unit,
        actionAfterShowingAd: () -> Unit
    )

    /**
     * Loads ahead of time; showInterstitialAdIfNeed only shows an ad loaded here.
     */
    fun loadInterstitialAdIfNeed(
        activityContext: Context,
        postId: String,
        provider: AdProviderType,
        actionAfterShowingAd: () -> Unit
    )

    fun showBannerAd(
        activityContext: Context,
        parentLayout: ViewGroup,
        provider: AdProviderType,
        bannerSize: Array<AdSize>,
        componentTag: AdTagComponent,
        onAdLoaded: () -> Unit
    )

    fun webviewAdDidLoad()

    fun onDestroy()

    val openUrlLiveData: LiveData<String>
    val adConfigLoadedLiveData: LiveData<Unit>
}
