package landaZo.core.domain.repository

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config

/**
 * The SDK config: fetched from the server or read from the local copy.
 */
internal interface ConfigRepository {
    suspend fun fetchConfig(spotId: String, postId: String): LandaZoResponse<Config>

    suspend fun getConfig(spotId: String, postId: String): LandaZoResponse<Config>

    /**
     * Not suspend and takes no ids, so it returns the copy already held.
     */
    fun getExistConfig(): LandaZoResponse<Config>

    fun removeConfig()
}
