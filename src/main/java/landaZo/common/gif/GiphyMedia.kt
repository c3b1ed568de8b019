/*
 * Pairs the optional original and preview renditions of one Giphy item, either of which may be
 * null.
 */
package landaZo.common.gif

data class GiphyMedia (
        val original : GiphyImage?,
        val preview : GiphyImage?
)
