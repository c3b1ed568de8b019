/*
 * Declares the internal contract for getting a post's ad configuration and for reporting ad engine
 * lifecycle events, each keyed by postId; the config is handed back through a callback rather than
 * returned.
 */
package landaZo.core.inerfaces

import com.google.android.gms.ads.AdSize

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.AdType
import landaZo.core.domain.appenum.AdVendorName
import landaZo.core.domain.model.AdConfig
import landaZo.core.domain.model.config.AdsWebViewConfig
import landaZo.core.domain.model.config.PubmaticConfig

internal interface SpotAdsManager {
    /**
     * The callback receives the response, an unnamed Boolean flag, a nullable web view config and
     * a non-null Pubmatic config.
     */
    fun getFlavorConfig(
        postId: String,
        pageUrl: String,
        onAdConfigResult: (LandaZoResponse<AdConfig>, Boolean, adsWebViewConfig: AdsWebViewConfig?, pubmaticConfig: PubmaticConfig) -> Unit
    )
    fun markAsShownInterstitialForConversation(postId: String)
    fun trackEngineInitializeError(postId: String, adsError: String)
    fun trackEngineWillInitialize(postId: String)
    fun trackEngineInitialized(postId: String, adsSize: AdSize? = null, adType: AdType, adVendorName: AdVendorName)
    fun trackEngineMonetizationLoaded(postId: String)
    /**
     * Overloads the String variant, so callers can report an error as a numeric code instead.
     */
    fun trackEngineInitializeError(postId: String, adsError: Int)
}
