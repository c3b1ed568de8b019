/*
 * Serves the ad configuration from a local store or a remote source, and saves the local copy
 * again whenever a remote call succeeds. fetchAdConfigData and getAdConfigData both run under one
 * shared Mutex, so one caller's read, fetch and save steps can't interleave with another's.
 * getAdConfigData prefers a cached config that ValidationTimeHandler still accepts.
 * fetchAdConfigData always calls the remote source and falls back to the cache on error. The
 * remaining methods delegate directly to the local source without taking the lock.
 */
package landaZo.core.data.repository

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.ads.AdsLocalDataSource
import landaZo.core.data.source.ads.AdsRemoteDataSource
import landaZo.core.domain.model.AdConfig
import landaZo.core.domain.repository.AdsRepository

internal class AdsRepositoryImpl @Inject constructor(
    private val adsRemoteDataSourceImpl: AdsRemoteDataSource,
    private val adsLocalDataSource: AdsLocalDataSource,
    private val validationTimeHandler: ValidationTimeHandler
) : AdsRepository {

    /**
     * Held only by the two config-reading calls; saveAdConfig and clearAdConfig don't take it, so
     * they can run between a cache check and a save.
     */
    private val mutex = Mutex()

    override suspend fun fetchAdConfigData(postId: String): LandaZoResponse<AdConfig> = mutex.withLock {
        loadAdConfigAndSaveLocally(postId)
    }

    override suspend fun getAdConfigData(postId: String): LandaZoResponse<AdConfig> = mutex.withLock {
        val adConfig = adsLocalDataSource.getAdConfigLocal()
        // A config that is missing or whose lastRefreshedTime is rejected sends control to the
        // remote source.
        if (
            adConfig != null &&
            validationTimeHandler.isDataValid(adConfig.lastRefreshedTime)) {
            LandaZoResponse.Success(adConfig)
        } else {
            val updatedAdConfig = adsRemoteDataSourceImpl.getAdConfigData(postId)
            // Failed responses are not saved, so the older cached copy stays in place, yet the
            // error itself is returned here with no cache fallback.
            if (updatedAdConfig is LandaZoResponse.Success) {
                adsLocalDataSource.saveAdConfigLocal(updatedAdConfig.data)
            }
            updatedAdConfig
        }
    }

    override suspend fun saveAdConfig(adsConfig: AdConfig) {
        adsLocalDataSource.saveAdConfigLocal(adsConfig)
    }

    override suspend fun saveConversationForShownInterstitial(postId: String) {
        adsLocalDataSource.saveConversationForShownInterstitial(postId)
    }

    override suspend fun wasInterstitialShowForConversation(postId: String): Boolean {
        return adsLocalDataSource.wasInterstitialShowForConversation(postId)
    }

    override fun clearAdConfig() {
        adsLocalDataSource.clearAdConfig()
    }

    /**
     * Called only while the mutex is held by fetchAdConfigData.
     */
    private suspend fun loadAdConfigAndSaveLocally(postId: String): LandaZoResponse<AdConfig> {
        val updatedAdConfig = adsRemoteDataSourceImpl.getAdConfigData(postId)
        return when (updatedAdConfig) {
            is LandaZoResponse.Success -> {
                adsLocalDataSource.saveAdConfigLocal(updatedAdConfig.data)
                updatedAdConfig
            }

            is LandaZoResponse.Error -> {
                // Fall back to the cached config when the remote call fails
                val local = adsLocalDataSource.getAdConfigLocal()
                // With neither a remote result nor a cached copy, the caller receives the original
                // error.
                if (local != null) {
                    LandaZoResponse.Success(local)
                } else {
                    updatedAdConfig
                }
            }
        }
    }
}
