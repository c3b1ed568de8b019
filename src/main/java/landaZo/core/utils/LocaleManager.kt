/*
 * Applies the language code stored in shared preferences to contexts. Both entry points build the
 * locale from that code plus the current default country and set it as the JVM default. They
 * differ in how they apply it: one rewrites an existing context's resources in place, the other
 * returns a new configuration context.
 */
package landaZo.core.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import java.util.Locale

internal object LocaleManager {

    const val GLOBAL_HEBREW_CODE = "he"
    const val ANDROID_HEBREW_CODE = "iw"

    fun setScreenLocaleFromConfig(
        context: Context?
    ): Context? {

        if (context != null) {
            val sharedPreferencesProvider =
                SharedPreferencesManager.getInstance(context)
            val locale = getConfigLocale(sharedPreferencesProvider)
            if (locale != null) {
                setAppLocale(context, locale)
            }
        }
        return context
    }

    fun setApplicationLocale(appContext: Context): Context {
        val sharedPreferencesProvider =
            SharedPreferencesManager.getInstance(appContext)
        val locale = getConfigLocale(sharedPreferencesProvider)
        if (locale != null) {
            Locale.setDefault(locale)
            val resources: Resources = appContext.resources
            val configuration: Configuration = resources.configuration
            val updatedConfiguration = Configuration(configuration)
            updatedConfiguration.setLocale(locale)
            // The original context's resources are left unchanged, so callers must use the
            // returned context to see the new locale.
            return appContext.createConfigurationContext(updatedConfiguration)
        }
        return appContext
    }

    /**
     * Returns null when no language is stored, and callers then leave the context as is. The
     * country comes from Locale.getDefault, which both entry points overwrite, so it carries over
     * from the last applied locale.
     */
    private fun getConfigLocale(sharedPreferencesManager: SharedPreferencesProvider?): Locale? {
        val languageCode = sharedPreferencesManager?.appLanguage
        val defaultLocale = Locale.getDefault()
        val country = defaultLocale.country

        return languageCode?.let { Locale(it, country ?: "") }
    }

    private fun setAppLocale(context: Context?, locale: Locale) {
        Locale.setDefault(locale)
        context?.resources?.configuration?.setLocale(locale)
        // updateConfiguration changes the context's existing Resources object in place rather than
        // creating a new context.
        context?.resources?.updateConfiguration(
            context.resources.configuration,
            context.resources.displayMetrics
        )
    }
}
