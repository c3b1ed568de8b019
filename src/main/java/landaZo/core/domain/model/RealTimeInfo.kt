package landaZo.core.domain.model

import landaZo.core.view.typingview.RealTimeViewType

/**
 * Bundles a real-time view type with blitz and typing counters; two instances are equal only when
 * the type and both counters match.
 */
data class RealTimeInfo(
    val realTimeType: RealTimeViewType,
    val blitzCounter: Int,
    val typingCounter: Int
){
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RealTimeInfo -> false
            realTimeType != other.realTimeType -> false
            blitzCounter != other.blitzCounter -> false
            typingCounter != other.typingCounter -> false
            else -> true
        }
    }

    /**
     * Starts from the view type's hash, so a type hash of 5 with blitz 1 and typing 2 gives
     * (5*31+1)*31+2 = 4838.
     */
    override fun hashCode(): Int {
        var result = realTimeType.hashCode()
        result = 31 * result + blitzCounter
        result = 31 * result + typingCounter
        return result
    }

}
