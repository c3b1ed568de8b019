package landaZo.core.view.typingview

/**
 * Whether the realtime layout is shown or hidden.
 */
enum class TypeViewState {
    SHOW,
    /**
     * HIDE takes the realtime layout off screen. SHOW brings it back.
     */
    HIDE
}
