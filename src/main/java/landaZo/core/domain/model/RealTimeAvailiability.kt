package landaZo.core.domain.model

/**
 * Pairs two flags, typing and blitz; two instances are equal only when both flags match.
 */
data class RealTimeAvailiability(
    val isTypingAvailiable: Boolean,
    val isBlitzAvailiable: Boolean
){
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RealTimeAvailiability -> false
            isTypingAvailiable != other.isTypingAvailiable -> false
            isBlitzAvailiable != other.isBlitzAvailiable -> false
            else -> true
        }
    }

    /**
     * Combines the flags as 0 or 1 in a base-31 sum: (true, false) gives 31, (false, true) gives
     * 1, and (true, true) gives 32.
     */
    override fun hashCode(): Int {
        var result = if (isTypingAvailiable) 1 else 0
        result = 31 * result + (if (isBlitzAvailiable) 1 else 0)
        return result
    }

}
