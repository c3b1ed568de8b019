/*
 * Three sort orders; BEST, NEWEST and OLDEST take ordinals 0 to 2.
 */
package landaZo.common.sort

enum class LandaZoSortOption {
    BEST,
    NEWEST,
    OLDEST
}
