/*
 * Two appearance modes, LIGHT and DARK, with ordinals 0 and 1.
 */
package landaZo.common.options.theme

enum class LandaZoThemeMode {
    LIGHT,
    DARK
}
