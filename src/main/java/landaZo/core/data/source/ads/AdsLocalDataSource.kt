package landaZo.core.data.source.ads

import landaZo.core.domain.model.AdConfig

/**
 * The ads config kept on the device, and the conversations that already showed an interstitial.
 */
internal interface AdsLocalDataSource {
    /**
     * Returns null when no config is stored.
     */
    suspend fun getAdConfigLocal(): AdConfig?

    suspend fun saveAdConfigLocal(adConfig: AdConfig)

    /**
     * Keyed by post id; the check below tells whether an interstitial already ran for that post.
     */
    suspend fun saveConversationForShownInterstitial(postId: String)

    suspend fun wasInterstitialShowForConversation(postId: String): Boolean

    fun clearAdConfig()
}
