/*
 * Holds one Giphy rendition: optional plain and WebP URLs plus its height and width.
 */
package landaZo.common.gif

data class GiphyImage (
        val url: String?,
        val webPUrl: String?,
        val height: Int,
        val width: Int
)
