package landaZo.core.domain.appenum

/**
 * What the user asked for when a conversation screen was opened.
 */
enum class UserActionEventType {
    ADD_COMMENT,
    REPLY_COMMENT,
    OPEN_BLITZ,
    /**
     * Marks a plain open by the host app, as against the three user requests above.
     */
    OPEN_FROM_PUBLISHER_APP
}
