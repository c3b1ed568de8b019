package landaZo.core.data.source.config

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.LandaZoBaseDataSource
import landaZo.core.domain.model.config.Config

/**
 * The SDK config fetched from the server, and the copy saved on the device.
 */
internal interface ConfigDataSourceContract {
    interface Remote : LandaZoBaseDataSource {
        suspend fun getConfig(spotId: String, postId: String): LandaZoResponse<Config>
    }

    interface Local {
        /**
         * Returns null when no config is saved.
         */
        fun getLocalConfig(): Config?
        suspend fun saveConfigLocally(config: Config)
        /**
         * Not suspending, like getLocalConfig, so both can be called outside a coroutine; only
         * saving suspends.
         */
        fun removeConfig()
    }
}
