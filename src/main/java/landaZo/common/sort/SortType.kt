/*
 * Maps the sort strings "best", "newest" and "oldest" to shared SortType singletons, each carrying
 * a LandaZoSortOption and a string resource. It also maps an option back to its string. Unknown
 * input falls back to BEST.
 */
package landaZo.common.sort

import android.util.Log
import java.io.Serializable
import landaZo.common.R

sealed class SortType : Serializable {
    abstract val sortOption: LandaZoSortOption
    abstract val sortResId: Int

    /**
     * Abstract so instances exist only as the companion's anonymous singletons.
     */
    abstract class SortByBest : SortType() {
        override val sortOption = LandaZoSortOption.BEST
        override val sortResId = R.string.landazo_common_best
    }

    abstract class SortByNewest : SortType() {
        override val sortOption = LandaZoSortOption.NEWEST
        override val sortResId = R.string.landazo_common_newest
    }

    abstract class SortByOldest : SortType() {
        override val sortOption = LandaZoSortOption.OLDEST
        override val sortResId = R.string.landazo_common_oldest
    }

    companion object {
        private const val SORT_TYPE_BEST = "best"
        private const val SORT_TYPE_OLDEST = "oldest"
        private const val SORT_TYPE_NEWEST = "newest"

        val SORT_BEST = object : SortByBest() {}
        val SORT_NEWEST = object : SortByNewest() {}
        val SORT_OLDEST = object : SortByOldest() {}

        /**
         * Matching is exact and case-sensitive. "newest" returns SORT_NEWEST, while "Newest", null
         * or any other value logs an error and returns SORT_BEST.
         */
        fun getSortTypeByString(sortBy: String?): SortType {
            when (sortBy) {
                SORT_TYPE_BEST -> return SORT_BEST
                SORT_TYPE_NEWEST -> return SORT_NEWEST
                SORT_TYPE_OLDEST -> return SORT_OLDEST
            }
            Log.e("SORT_TYPE", "Unsupported sort type \"$sortBy\"! SortingType type BEST will be used")
            return SORT_BEST
        }

        /**
         * An exhaustive when over the enum, the inverse of getSortTypeByString for the three known
         * values.
         */
        fun getStringBySortOption(sortOption: LandaZoSortOption): String {
            return when (sortOption) {
                LandaZoSortOption.BEST -> SORT_TYPE_BEST
                LandaZoSortOption.NEWEST -> SORT_TYPE_NEWEST
                LandaZoSortOption.OLDEST -> SORT_TYPE_OLDEST
            }
        }
    }
}
