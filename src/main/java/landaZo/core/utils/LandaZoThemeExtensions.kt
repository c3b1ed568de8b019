/*
 * Applies the theme's dark-mode colours to views and picks the matching theme style. Each
 * background helper checks dark mode with the first view's context and paints every given view the
 * same colour. In light mode they do nothing, so the views keep their existing backgrounds.
 */
package landaZo.core.utils

import android.content.Context
import android.view.View
import androidx.annotation.StyleRes
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R

internal fun applyThemeBackground(themeParams: LandaZoThemeParams, vararg views: View) {
    if (views.isNotEmpty()) {
        val context = views.first().context
        if (themeParams.isDarkModeEnabled(context)) {
            val darkColor = themeParams.darkColor
            views.forEach { it.setBackgroundColor(darkColor) }
        }
    }
}

/**
 * Same check as applyThemeBackground but paints with the theme's brighter colour.
 */
internal fun applyBrighterThemeBackground(themeParams: LandaZoThemeParams, vararg views: View) {
    if (views.isNotEmpty()) {
        val context = views.first().context

        if (themeParams.isDarkModeEnabled(context)) {
            val brighterColor = themeParams.brighterColor
            views.forEach { it.setBackgroundColor(brighterColor) }
        }
    }
}

/**
 * Same check again, painting with the theme's darken colour.
 */
internal fun applyDarkenThemeBackground(themeParams: LandaZoThemeParams, vararg views: View) {
    if (views.isNotEmpty()) {
        val context = views.first().context
        if (themeParams.isDarkModeEnabled(context)) {
            val darkenColor = themeParams.darkenColor
            views.forEach { it.setBackgroundColor(darkenColor) }
        }
    }
}

/**
 * Resolves the style resource to use, dark or light, by the same dark-mode check as the background
 * helpers.
 */
@StyleRes
internal fun LandaZoThemeParams.getThemeId(context: Context): Int =
    if (this.isDarkModeEnabled(context)) {
        R.style.LandaZo_Theme_Dark_Language
    } else {
        R.style.LandaZo_Theme_Light_Language
    }
