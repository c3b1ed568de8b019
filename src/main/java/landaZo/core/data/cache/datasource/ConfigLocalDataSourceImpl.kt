package landaZo.core.data.cache.datasource

import javax.inject.Inject

import landaZo.core.data.source.config.ConfigDataSourceContract
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.config.Config

internal class ConfigLocalDataSourceImpl @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : ConfigDataSourceContract.Local {

    private var config: Config? = null

    /**
     * Lazily parses the stored JSON once; a null result is not cached, so a missing config is
     * retried on each call.
     */
    override fun getLocalConfig(): Config? {
        if (config == null) {
            config = sharedPreferencesProvider.config?.let {
                Config.fromJson(it)
            }
        }
        return config
    }

    override suspend fun saveConfigLocally(config: Config) {
        this.config = config
        sharedPreferencesProvider.saveConfig(config.toJson())
        saveAppLanguage(config)
    }

    private fun saveAppLanguage(config: Config) {
        // Only the language part before "_" is stored, e.g. "en_US" becomes "en"; a locale with no
        // "_" is stored whole.
        config.mobileSdk?.locale
            ?.split("_")
            ?.get(0)
            ?.let {
                // Hebrew may come as the legacy "iw" code; store it as "he"
                val lang = if (it == "iw") "he" else it
                sharedPreferencesProvider.saveAppLanguage(lang)
            }
    }

    override fun removeConfig() {
        this.config = null
        sharedPreferencesProvider.removeConfig()
    }
}
