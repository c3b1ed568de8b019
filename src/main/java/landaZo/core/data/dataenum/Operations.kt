package landaZo.core.data.dataenum

/**
 * Direction of a change to a conversation's message count.
 */
enum class Operations {
    /**
     * With only two values, a when over this enum is exhaustive without an else branch.
     */
    PLUS,
    MINUS
}
