package landaZo.core.view.typingview

/**
 * What the realtime layout shows: how many people are typing, or the new comments (blitz).
 */
enum class RealTimeViewType {
    TYPING,
    /**
     * Blitz shows the count of new comments instead of the typing count.
     */
    BLITZ
}
