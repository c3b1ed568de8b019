package landaZo.common

/**
 * How the pre-conversation shows its comments: in full (DISABLE), or as a button only, with or
 * without the title above it.
 */
enum class SpotButtonOnlyMode {
    /**
     * DISABLE shows the full comments, not a hidden button.
     */
    DISABLE,
    ENABLE_WITH_TITLE,
    ENABLE_WITHOUT_TITLE
}
