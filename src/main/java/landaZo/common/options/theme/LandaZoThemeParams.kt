/*
 * Holds the theme settings: whether to follow the system dark mode, an explicit light or dark
 * mode, and a base dark color. Every instance derives a brighter and a darker shade of that color
 * when it is built. fromBundle and toBundle use the same three keys, so a bundle written by
 * toBundle rebuilds equal params. isDarkModeEnabled chooses between the system night flag and the
 * explicit mode.
 */
package landaZo.common.options.theme

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import kotlin.math.min

/**
 * Internal theme params for Spot Im UI.
 *
 * @property isSupportSystemDarkMode param for support dark mode, if it true tool use theme from System
 * @property themeMode mode for used
 * @property darkColor base color for dark mode, brighter and darker variants are derived from it
 */

data class LandaZoThemeParams(
    val isSupportSystemDarkMode: Boolean = false,
    val themeMode: LandaZoThemeMode = LandaZoThemeMode.LIGHT,
    @ColorInt val darkColor: Int = Color.parseColor(DEFAULT_DARK_COLOR)
) {

    companion object {

        val DEFAULT_THEME_PARAMS = LandaZoThemeParams()

        private const val BUNDLE_KEY_SUPPORT_SYSTEM = "landaZo.common.options.theme.LandaZoThemeParams.BUNDLE_KEY_SUPPORT_SYSTEM"
        private const val BUNDLE_KEY_THEME_MODE = "landaZo.common.options.theme.LandaZoThemeParams.BUNDLE_KEY_THEME_MODE"
        private const val BUNDLE_KEY_DARK_COLOR = "landaZo.common.options.theme.LandaZoThemeParams.BUNDLE_KEY_DARK_COLOR"

        private const val DARKEN_COEFFICIENT = 0.4f // Make dark color darker from 0 (black) to 1 (origin dark color).
        private const val BRIGHT_COEFFICIENT = 1.8f // Make dark color brighter from 1 (origin dark color) to ∞ (white).
        private const val DEFAULT_DARK_COLOR = "#181818"

        fun fromBundle(bundle: Bundle?): LandaZoThemeParams {
            // A null bundle returns the shared DEFAULT_THEME_PARAMS. Missing keys fall back to the
            // constructor defaults. A stored mode that is not a LandaZoThemeMode becomes LIGHT.
            return bundle?.let {
                LandaZoThemeParams(
                    it.getBoolean(BUNDLE_KEY_SUPPORT_SYSTEM, false),
                    it.getSerializable(BUNDLE_KEY_THEME_MODE) as? LandaZoThemeMode ?: LandaZoThemeMode.LIGHT,
                    it.getInt(BUNDLE_KEY_DARK_COLOR, Color.parseColor(DEFAULT_DARK_COLOR))
                )
            } ?: DEFAULT_THEME_PARAMS
        }
    }

    @ColorInt val brighterColor: Int
    @ColorInt val darkenColor: Int

    /**
     * Runs for every instance, including copy() results, so the derived colors always follow
     * darkColor; being outside the constructor, they take no part in equals.
     */
    init {
        val hsv = FloatArray(3)
        val brightHsv: FloatArray
        val darkenHsv: FloatArray
        Color.colorToHSV(darkColor, hsv)

        // Only the value (brightness) is scaled, and it is clamped to 1. For the default #181818
        // the value is about 0.094, giving about 0.17 bright and 0.038 dark.
        brightHsv = floatArrayOf(hsv[0], hsv[1], min(1f, hsv[2] * BRIGHT_COEFFICIENT))
        darkenHsv = floatArrayOf(hsv[0], hsv[1], min(1f, hsv[2] * DARKEN_COEFFICIENT))
        brighterColor = Color.HSVToColor(brightHsv)
        darkenColor = Color.HSVToColor(darkenHsv)
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean(BUNDLE_KEY_SUPPORT_SYSTEM, isSupportSystemDarkMode)
            putSerializable(BUNDLE_KEY_THEME_MODE, themeMode)
            putInt(BUNDLE_KEY_DARK_COLOR, darkColor)
        }
    }

    fun isDarkModeEnabled(context: Context): Boolean =
        when {
            // Below API 26 the system flag is ignored and only themeMode decides.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                if (isSupportSystemDarkMode) {
                    isSystemNightModeEnabled(context)
                } else {
                    themeMode == LandaZoThemeMode.DARK
                }
            }
            else -> themeMode == LandaZoThemeMode.DARK
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun isSystemNightModeEnabled(context: Context): Boolean {
        val res = context.resources
        // Masks uiMode down to its night bits; UI_MODE_NIGHT_UNDEFINED counts as not dark.
        val modeFlags =
            res.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return modeFlags == Configuration.UI_MODE_NIGHT_YES
    }
}
