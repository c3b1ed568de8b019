package landaZo.core.view

/**
 * Told when the pre-conversation comes on screen for the first time, when it comes back on
 * screen, and when it leaves the screen.
 */
internal interface PreConversationVisibilityListener {
    /**
     * Runs once for the first appearance. Later appearances go to onPreConversationBecameVisible
     * instead.
     */
    fun onPreConversationFirstTimeVisible()

    fun onPreConversationBecameVisible()

    fun onPreConversationBecomeInvisible()
}
