/*
 * Implements SpotAdsManager by forwarding each call unchanged to the injected LandaZoAdsScope,
 * which does the work. The manager holds no state of its own. Callers see only the interface,
 * while the scope handles the ad configuration and the tracking events.
 */
package landaZo.core

import com.google.android.gms.ads.AdSize
import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.AdType
import landaZo.core.domain.appenum.AdVendorName
import landaZo.core.domain.model.AdConfig
import landaZo.core.domain.model.config.AdsWebViewConfig
import landaZo.core.domain.model.config.PubmaticConfig
import landaZo.core.inerfaces.SpotAdsManager

/**
 * The scope is injected through the constructor and is the only dependency.
 */
internal class LandaZoAdsManager @Inject constructor(private val adCoroutineScope: LandaZoAdsScope) : SpotAdsManager {
    override fun getFlavorConfig(postId: String, pageUrl: String, onAdConfigResult: ((response: LandaZoResponse<AdConfig>, result: Boolean, adsWebViewConfig: AdsWebViewConfig?, pubmaticConfig: PubmaticConfig) -> Unit)) {
        // The lambda passes the scope's four results through as they arrive; the result reaches
        // the caller only when the scope calls back.
        adCoroutineScope.getAdsConfig(postId, pageUrl) { response, result, adsWebViewConfig, pubmaticConfig ->
            onAdConfigResult(response, result, adsWebViewConfig, pubmaticConfig)
        }
    }

    override fun markAsShownInterstitialForConversation(postId: String) {
        adCoroutineScope.markAsShownInterstitialForConversation(postId)
    }

    override fun trackEngineMonetizationLoaded(postId: String) {
        adCoroutineScope.trackEngineMonetizationLoaded(postId)
    }

    override fun trackEngineWillInitialize(postId: String) {
        adCoroutineScope.trackEngineWillInitialize(postId)
    }

    override fun trackEngineInitialized(postId: String, size: AdSize?, adType: AdType, adVendorName: AdVendorName) {
        adCoroutineScope.trackEngineInitialized(postId, size, adType, adVendorName)
    }

    /**
     * Two overloads accept an Int or a String error, and each forwards to the matching scope
     * overload.
     */
    override fun trackEngineInitializeError(postId: String, adsError: Int) {
        adCoroutineScope.trackEngineInitializeError(postId, adsError)
    }

    override fun trackEngineInitializeError(postId: String, adsError: String) {
        adCoroutineScope.trackEngineInitializeError(postId, adsError)
    }
}
