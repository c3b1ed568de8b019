package landaZo.core.view.typingview

/**
 * What [RealTimeLayout] reports about a swipe of its card and a tap on it.
 */
interface TypingLayoutSwipeListener {
    fun onViewStartDrag()
    fun onViewResetPosition()
    /**
     * Reported once the swiped card has left the screen entirely.
     */
    fun onViewOffScreen()
    fun onViewClicked()
}
