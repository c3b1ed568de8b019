/*
 * Fetches a post's ad configuration through SpotAdsManager, then serves Google Ad Manager banners,
 * a JavaScript-enabled WebView banner and interstitials from it. loadConfiguration stores the
 * tags, the monetization flag and the web banner config, then posts to adConfigLoadedLiveData. The
 * other methods read that state, and postId must be set by loadConfiguration before any tracking
 * call. An interstitial is loaded into a field and shown later, and its dismiss callback runs the
 * caller's follow-up. Each ad attempt is reported to SpotAdsManager as will-initialize, then as
 * initialized or as an error.
 */
package landaZo.core.presentation.flow.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import javax.inject.Inject
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.AdProviderType
import landaZo.core.domain.appenum.AdType
import landaZo.core.domain.appenum.AdVendorName
import landaZo.core.domain.model.AdConfig
import landaZo.core.domain.model.AdTagComponent
import landaZo.core.domain.model.config.AdsWebViewConfig
import landaZo.core.domain.model.config.AdsWebViewData
import landaZo.core.domain.model.config.PubmaticConfig
import landaZo.core.inerfaces.SpotAdsManager
import landaZo.core.utils.convertDpToPx

internal class AdvertisementManagerImpl @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val adsManager: SpotAdsManager,
    private val appContext: Context

) : AdvertisementManager {
    companion object {
        /**
         * Custom targeting keys that carry the stored spot id on interstitial and banner requests.
         */
        private const val INTERSTITIAL_CONV_SDK_SPOT_ID = "interConvSdkSpotId"
        private const val BANNER_CONV_SDK_SPOT_ID = "bannerConvSdkSpotId"
    }

    override val openUrlLiveData: LiveData<String>
        get() = openUrlMutableLiveData
    /**
     * Written with postValue, so URLs raised inside WebViewClient callbacks reach observers on the
     * main thread.
     */
    private val openUrlMutableLiveData: MutableLiveData<String> = MutableLiveData()

    override val adConfigLoadedLiveData: LiveData<Unit>
        get() = adConfigMutableLiveData
    private val adConfigMutableLiveData: MutableLiveData<Unit> = MutableLiveData()

    /**
     * Holds the last banner view created. createWebBannerView reads its size to set the web
     * banner's height.
     */
    private var adView: AdManagerAdView? = null
    /**
     * Set when an interstitial loads and cleared on dismissal. Non-null means an ad is ready for
     * showInterstitialAdIfNeed.
     */
    private var adManagerInterstitialAd: AdManagerInterstitialAd? = null
    /**
     * Filled only by a successful configuration load. Until then there are no tags, and
     * isMonetized is false, so no Google ad is requested.
     */
    private var config: AdConfig? = null
    private var pubmaticConfig: PubmaticConfig? = null
    private var preConversationBannerConfig: AdsWebViewConfig? = null
    private var isMonetized: Boolean = false
    /**
     * Read by every tracking call and by the WebView's error handler. Reading it before
     * loadConfiguration throws UninitializedPropertyAccessException.
     */
    private lateinit var postId: String

    override fun loadConfiguration(postId: String, pageUrl: String) {
        this.postId = postId
        // On an Error response nothing is stored or posted: the earlier config, flag and web
        // config stay, and observers of adConfigLoadedLiveData hear nothing.
        adsManager.getFlavorConfig(postId, pageUrl) {
                response, isConversationMonetized, adsWebViewConfig, adModifiedPubmaticConfig ->
            when (response) {
                is LandaZoResponse.Success -> {
                    config = response.data

                    isMonetized = isConversationMonetized

                    preConversationBannerConfig = adsWebViewConfig

                    pubmaticConfig = adModifiedPubmaticConfig

                    adConfigMutableLiveData.postValue(Unit)
                }
                is LandaZoResponse.Error -> { }
            }
        }
    }

    override fun showBannerAd(
        activityContext: Context,
        parentLayout: ViewGroup,
        provider: AdProviderType,
        bannerSize: Array<AdSize>,
        componentTag: AdTagComponent,
        onAdLoaded: () -> Unit
    ) {
        // Only GOOGLE_ADS builds a banner. For other providers parentLayout is left untouched and
        // onAdLoaded never runs.
        when (provider) {
            AdProviderType.GOOGLE_ADS -> setupGoogleBannerView(parentLayout, bannerSize, componentTag, onAdLoaded)
            else -> { }
        }
    }

    override fun createWebBannerView(info: AdsWebViewData?): WebView? {
        // Returns null until a successful config load has supplied a web banner config, and also
        // whenever info is null.
        if (preConversationBannerConfig == null || info == null)
            return null

        val webView = WebView(appContext).apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }
        // The height starts from the dimension resource. If a Google banner view exists and has a
        // size, that size's dp height, converted by convertDpToPx, replaces it so the two banners
        // match. The width always comes from the resource.
        var bannerHeight = appContext.resources.getDimensionPixelSize(R.dimen.landazo_core_banner_ads_height)
        adView?.adSize?.let {
            bannerHeight = convertDpToPx(appContext, it.height)
        }
        webView.layoutParams = FrameLayout.LayoutParams(
            appContext.resources.getDimensionPixelSize(R.dimen.landazo_core_banner_ads_width),
            bannerHeight,
            Gravity.CENTER
        )
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Every resource error the WebView reports is counted as an engine error for the
                // stored postId.
                adsManager.trackEngineInitializeError(postId, "Some error inside ads WebView")
            }

            // Each navigation is handed to openUrlLiveData and cancelled by returning true, so
            // links open wherever the observer decides, not inside the banner.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                openUrlMutableLiveData.postValue(url)
                return true
            }
        }
        webView.settings.javaScriptEnabled = true
        trackBiMonetizationInitializeEvents(postId)

        // loadUrl returns Unit, so the run block is non-null whenever url is set. html is loaded
        // only when url is null, and with neither set the blank view is still returned.
        info.url?.run {
            webView.loadUrl(this)
        } ?: info.html?.run {
            webView.loadData(this, "text/html; charset=utf-8", "UTF-8")
        }
        return webView
    }

    override fun webviewAdDidLoad() {
        // Reports the web banner as initialized, typed as a video ad from ANIVIEW.
        adsManager.trackEngineInitialized(postId, null, AdType.VIDEO, AdVendorName.ANIVIEW)
    }

    override fun loadInterstitialAdIfNeed(
        activityContext: Context,
        postId: String,
        provider: AdProviderType,
        actionAfterShowingAd: () -> Unit,
    ) {
        // Unmonetized conversations never load an interstitial, so showInterstitialAdIfNeed later
        // falls through to actionAfterShowingAd.
        if (isMonetized) {
            when (provider) {
                // Only the Google provider loads anything. Other providers leave the interstitial
                // field unchanged.
                AdProviderType.GOOGLE_ADS -> loadGoogleInterstitialAdIfNeed(postId, actionAfterShowingAd)
                else -> { /* NO-OP */ }
            }
        }
    }

    override fun showInterstitialAdIfNeed(
        activity: Activity,
        provider: AdProviderType,
        onInterstitialBecomeVisible: () -> Unit,
        actionAfterShowingAd: () -> Unit
    ) {
        // For a monetized conversation with a provider other than Google, no ad is shown and
        // actionAfterShowingAd runs at once, so the caller's follow-up still happens.
        if (isMonetized) {
            when (provider) {
                AdProviderType.GOOGLE_ADS -> {
                    showGoogleInterstitialViewIfNeed(activity, onInterstitialBecomeVisible, actionAfterShowingAd)
                }
                else -> actionAfterShowingAd()
            }
        } else {
            actionAfterShowingAd()
        }
    }

    override fun onDestroy() {
        // do nothing
    }

    //  region Interstitial

    private fun loadGoogleInterstitialAdIfNeed(postId: String, actionAfterShowingAd: () -> Unit) {
        // The request targets the stored spot id under the interstitial key.
        val adRequest = AdManagerAdRequest.Builder().addCustomTargeting(
            INTERSTITIAL_CONV_SDK_SPOT_ID,
            sharedPreferencesProvider.spotId
        ).build()

        // Load-time tracking uses the postId passed in, while the tracking in onInterstitialLoaded
        // and its callbacks uses the one stored by loadConfiguration.
        trackBiMonetizationInitializeEvents(postId)

        // The ad unit is the code of the first tag whose component is "sdk_interstitial". Without
        // a config or such a tag, an empty string is passed as is.
        val interstitialTag = config?.tags?.firstOrNull { it.component == "sdk_interstitial" }?.code ?: ""
        AdManagerInterstitialAd.load(
            appContext,
            interstitialTag,
            adRequest,
            object : AdManagerInterstitialAdLoadCallback() {
                // A failed load is logged and tracked with its code, and the interstitial field is
                // not touched. Unless an earlier ad is still held, a later show call goes straight
                // to actionAfterShowingAd.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e(
                        this@AdvertisementManagerImpl.javaClass.name + " loadGoogleInterstitialAdIfNeed",
                        "onAdFailedToLoad: $adError"
                    )
                    adsManager.trackEngineInitializeError(postId, adError.code)
                }

                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    onInterstitialLoaded(interstitialAd, actionAfterShowingAd)
                }
            }
        )
    }

    private fun onInterstitialLoaded(
        interstitialAd: AdManagerInterstitialAd,
        actionAfterShowingAd: () -> Unit
    ) {
        // A second load before showing replaces the held ad, along with the follow-up action its
        // callback carries.
        this@AdvertisementManagerImpl.adManagerInterstitialAd = interstitialAd
        adsManager.trackEngineInitialized(postId, null, AdType.INTERSTITIAL, AdVendorName.DFP)
        // The callback is fixed at load time. After dismissal it runs the actionAfterShowingAd
        // given to loadInterstitialAdIfNeed, not the one passed to showInterstitialAdIfNeed.
        adManagerInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                // The field is cleared before the follow-up runs, so a later show call finds no ad
                // until another load completes.
                adManagerInterstitialAd = null
                actionAfterShowingAd()
            }

            // A failure to show is only logged: the field stays set and actionAfterShowingAd does
            // not run.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e(
                    this@AdvertisementManagerImpl.javaClass.name + " onInterstitialLoaded",
                    "FailedToShowFullScreenContent: $adError"
                )
            }

            override fun onAdShowedFullScreenContent() {
                // Records that this conversation has shown its interstitial.
                adsManager.markAsShownInterstitialForConversation(postId)
            }
        }
    }

    private fun showGoogleInterstitialViewIfNeed(
        activity: Activity,
        onInterstitialBecomeVisible: () -> Unit,
        actionAfterShowingAd: () -> Unit
    ) {
        if (adManagerInterstitialAd != null) {
            // onInterstitialBecomeVisible runs before show is called, so it fires just ahead of
            // the ad appearing.
            onInterstitialBecomeVisible()
            adManagerInterstitialAd?.show(activity)
        } else {
            // With no loaded ad, the follow-up runs at once so the caller is never left waiting.
            actionAfterShowingAd()
        }
    }
    //  endregion

    //  region Banner
    private fun setupGoogleBannerView(
        parentLayout: ViewGroup,
        bannerSize: Array<AdSize>,
        componentTag: AdTagComponent,
        onAdLoaded: () -> Unit
    ) {
        val bannerView = createGoogleBannerView(bannerSize, componentTag)
        // The parent is cleared even when no banner view comes back. In that case its visibility
        // is left as it was.
        parentLayout.removeAllViews()
        bannerView?.run {
            parentLayout.visibility = View.VISIBLE
            parentLayout.addView(bannerView)
            // loadGoogleBannerAd works on the adView field, which is the view just added here.
            loadGoogleBannerAd(onAdLoaded)
        }
    }

    private fun createGoogleBannerView(
        bannerSize: Array<AdSize>,
        componentTag: AdTagComponent
    ): View? {
        // Returns null when the conversation is not monetized, and then adView is not replaced.
        return if (isMonetized) {
            // The view is only handed out when a banner ad unit is configured
            var bannerView: View? = null
            // adView is replaced even when no tag is found, so createWebBannerView later reads
            // this view's size.
            adView = AdManagerAdView(appContext).also {
                it.setAdSizes(*bannerSize)
                // The tag is chosen by the config for componentTag. A missing config gives an
                // empty string, and the view is not returned.
                val adTag = config?.getBannerTag(componentTag) ?: ""

                if (adTag.isNotEmpty()) {
                    it.adUnitId = adTag
                    bannerView = it
                }
            }
            bannerView
        } else {
            null
        }
    }

    private fun loadGoogleBannerAd(onBannerAdLoaded: () -> Unit) {
        val adRequest = AdManagerAdRequest.Builder().addCustomTargeting(
            BANNER_CONV_SDK_SPOT_ID,
            sharedPreferencesProvider.spotId
        ).build()

        trackBiMonetizationInitializeEvents(postId)
        adView?.loadAd(adRequest)
        // onBannerAdLoaded runs only on success, and it runs before the loaded ad size is tracked.
        // A failure only tracks the error code.
        adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                onBannerAdLoaded()
                adsManager.trackEngineInitialized(postId, adView?.adSize, AdType.BANNER, AdVendorName.DFP)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                adsManager.trackEngineInitializeError(postId, adError.code)
            }
        }
    }

    //  endregion

    private fun trackBiMonetizationInitializeEvents(postId: String) {
        // This pair precedes each ad attempt: creating the web banner, loading an interstitial and
        // loading a Google banner.
        adsManager.trackEngineMonetizationLoaded(postId)
        adsManager.trackEngineWillInitialize(postId)
    }
}
