/*
 * Provides a config from a local cache or a remote source, and saves each successful remote result
 * locally. fetchConfig always loads remotely, while getConfig first returns the cached config if
 * validationTimeHandler judges its lastRefreshedTime still valid. Both hold one shared mutex, so
 * concurrent loads and cache writes run one at a time. getExistConfig and removeConfig touch only
 * the local cache and skip the lock.
 */
package landaZo.core.data.repository

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.config.ConfigDataSourceContract
import landaZo.core.domain.exceptions.SdkDisabledException
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.repository.ConfigRepository

internal class ConfigRepositoryImpl @Inject constructor(
    private val localDataSource: ConfigDataSourceContract.Local,
    private val remoteDataSource: ConfigDataSourceContract.Remote,
    private val validationTimeHandler: ValidationTimeHandler,
) : ConfigRepository {

    /**
     * Kotlin's Mutex is not reentrant, so loadConfigAndSaveLocally, which runs inside the lock,
     * must never take it again.
     */
    private val mutex = Mutex()

    override suspend fun fetchConfig(spotId: String, postId: String): LandaZoResponse<Config> {
        return mutex.withLock {
            loadConfigAndSaveLocally(spotId, postId)
        }
    }

    override suspend fun getConfig(spotId: String, postId: String): LandaZoResponse<Config> {
        return mutex.withLock {
            localDataSource.getLocalConfig()?.let { config ->
                if (validationTimeHandler.isDataValid(config.lastRefreshedTime)) {
                    // The labeled return leaves the lock block early and skips the remote load.
                    return@withLock LandaZoResponse.Success(config)
                }
            }
            loadConfigAndSaveLocally(spotId, postId)
        }
    }

    /**
     * Reads only the cache, never the network; when nothing is cached, the result is an error
     * carrying SdkDisabledException.
     */
    override fun getExistConfig(): LandaZoResponse<Config> {
        return localDataSource.getLocalConfig()?.let {
            LandaZoResponse.Success(it)
        } ?: run {
            LandaZoResponse.Error(SdkDisabledException())
        }
    }

    override fun removeConfig() {
        localDataSource.removeConfig()
    }

    private suspend fun loadConfigAndSaveLocally(spotId: String, postId: String): LandaZoResponse<Config> {
        return when (val result = remoteDataSource.getConfig(spotId, postId)) {
            is LandaZoResponse.Success -> {
                localDataSource.saveConfigLocally(result.data)
                // The validation window comes from the new config; if mobileSdk or its value is
                // null, 21600 seconds (6 × 3600, six hours) is used.
                validationTimeHandler.updateConfigValidationTimeSeconds(
                    result.data.mobileSdk?.configValidationTimeSeconds ?: FALLBACK_VALIDATION_TIME_SECONDS
                )
                result
            }
            is LandaZoResponse.Error -> {
                // Fall back to the cached config when the remote request fails
                localDataSource.getLocalConfig()?.let { config ->
                    return LandaZoResponse.Success(config)
                }
                result
            }
        }
    }

    companion object {
        // Six hours, used when the config carries no validation time
        private const val FALLBACK_VALIDATION_TIME_SECONDS = 21600L
    }
}
