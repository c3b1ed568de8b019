/*
 * Both fetchAdConfigData and getAdConfigData answer with the post's AdConfig wrapped in
 * LandaZoResponse. saveAdConfig and clearAdConfig manage the stored copy, and the interstitial
 * record is kept per post id.
 */
package landaZo.core.domain.repository

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.AdConfig

/**
 * Ads config per post, and which conversations already showed an interstitial.
 */
internal interface AdsRepository {
    suspend fun fetchAdConfigData(postId: String): LandaZoResponse<AdConfig>

    suspend fun getAdConfigData(postId: String): LandaZoResponse<AdConfig>

    suspend fun saveAdConfig(adsConfig: AdConfig)

    suspend fun saveConversationForShownInterstitial(postId: String)

    suspend fun wasInterstitialShowForConversation(postId: String): Boolean

    fun clearAdConfig()
}
