/*
 * On first use, a read fills the in-memory field from the stored JSON. Saves and clears always
 * change the field and preferences together, so the two copies move in step.
 */
package landaZo.core.data.cache.datasource

import javax.inject.Inject

import landaZo.core.data.source.ads.AdsLocalDataSource
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.AdConfig

/**
 * The ads config lives in memory and in preferences; the conversations that already showed an
 * interstitial are remembered only for the life of this instance.
 */
internal class AdsLocalDataSourceImpl @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : AdsLocalDataSource {

    private var adConfig: AdConfig? = null
    private val conversationsWithShownInterstitial = mutableSetOf<String>()

    override suspend fun getAdConfigLocal(): AdConfig? {
        // Only a null field triggers a load. If AdConfig.fromJson yields null, the field stays
        // null and every later call reads preferences again.
        if (adConfig == null) {
            adConfig = AdConfig.fromJson(sharedPreferencesProvider.adConfig)
        }
        return adConfig
    }

    override suspend fun saveAdConfigLocal(adConfig: AdConfig) {
        this.adConfig = adConfig
        // Writing to preferences as well lets a fresh instance, which starts empty, reload this
        // config.
        sharedPreferencesProvider.saveAdConfig(adConfig.toJson())
    }

    override suspend fun saveConversationForShownInterstitial(postId: String) {
        conversationsWithShownInterstitial.add(postId)
    }

    override suspend fun wasInterstitialShowForConversation(postId: String): Boolean =
        conversationsWithShownInterstitial.contains(postId)

    override fun clearAdConfig() {
        // Both copies must go, because clearing only the field would let getAdConfigLocal reload
        // the old JSON.
        adConfig = null
        sharedPreferencesProvider.removeAdConfig()
    }
}
