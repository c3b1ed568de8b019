package landaZo.core.view.typingview

/**
 * Whether the card is running its spring-back animation; a drag starts only when it is not.
 */
internal enum class AnimationCycle {
    NO_ANIMATION,
    /**
     * While set, the card ignores new drag starts until the spring-back ends.
     */
    ANIMATION_IN_PROGRESS
}
