package landaZo.common.options

/**
 * DEFAULT follows the conversation's own read-only setting; ENABLE and DISABLE override it.
 */
enum class ReadOnlyMode {
    DEFAULT,
    /**
     * ENABLE forces read-only even where the conversation allows commenting.
     */
    ENABLE,
    DISABLE
}
