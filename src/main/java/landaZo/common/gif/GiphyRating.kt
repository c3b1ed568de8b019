package landaZo.common.gif

/**
 * Content rating the GIF picker is limited to.
 */
enum class GiphyRating {
    /**
     * PG13 is the PG-13 rating; enum names cannot hold hyphens.
     */
    Y,
    G,
    PG,
    PG13,
    R
}
