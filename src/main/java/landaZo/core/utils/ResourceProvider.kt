/*
 * Reads strings, colours, drawables and app metadata from the application context. Strings go
 * through a context localized by LocaleManager, which is created lazily on the first string lookup
 * and then reused. Colours, drawables and package data use the plain application context.
 */
package landaZo.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

internal class ResourceProvider(private val appContext: Context) {

    /**
     * Built once, so a language changed in preferences after the first string lookup is not picked
     * up by this instance.
     */
    private val wrappedAppContext by lazy { LocaleManager.setApplicationLocale(appContext) }

    fun getString(@StringRes resId: Int): String = wrappedAppContext.getString(resId)

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return wrappedAppContext.getString(resId, *formatArgs)
    }

    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(appContext, resId)

    fun getDrawable(@DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(appContext, resId)

    fun getAppScheme(): String = appContext.packageName

    fun getPublisherVersion() = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName.toString()

    /**
     * Returns null if the package manager throws NameNotFoundException.
     */
    fun getAppIcon(): Drawable? {
        try {
            return appContext.packageManager.getApplicationIcon(appContext.applicationInfo)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    fun getAppName(): String {
        val labelRes = appContext.applicationInfo.labelRes
        // A labelRes of 0 means no string resource backs the label, so a fixed default name is
        // returned.
        return if (labelRes == 0) "OpenWeb" else appContext.getString(labelRes)
    }

    fun isTablet(): Boolean {
        // A smallest screen width of 600dp or more counts as a tablet.
        return appContext.resources.configuration.smallestScreenWidthDp >= MIN_TABLET_SRCEEN_SIZE
    }

    /**
     * Reads the deep-link key from the application's manifest meta-data and falls back to a
     * default when the bundle or the key is absent.
     */
    fun getDeepLinkMetadata(): String {
        return appContext.packageManager.getApplicationInfo(
            appContext.packageName,
            PackageManager.GET_META_DATA
        )
            .metaData?.getString(OPENWEB_DEEPLINK_METADATA) ?: DEFAULT_DEEPLINK_METADATA
    }

    companion object {
        private const val MIN_TABLET_SRCEEN_SIZE = 600
        private const val DEFAULT_DEEPLINK_METADATA = "openweb"
        private const val OPENWEB_DEEPLINK_METADATA = "com.openweb.link"
    }
}
