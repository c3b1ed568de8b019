package landaZo.common.gif

/**
 * Look of the GIF picker.
 */
enum class GiphyTheme {
    /**
     * Mirrors LandaZoThemeMode's values but is a separate, unconvertible type.
     */
    LIGHT,
    DARK
}
