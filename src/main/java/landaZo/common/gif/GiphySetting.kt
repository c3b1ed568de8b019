/*
 * Bundles a Giphy rating with a theme as one immutable value.
 */
package landaZo.common.gif

data class GiphySetting (
        val rating: GiphyRating,
        val theme: GiphyTheme
)
