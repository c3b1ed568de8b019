package landaZo.core.domain.appenum

/**
 * Actions the user takes on a comment in a conversation list.
 */
enum class CommentsActionType {
    /**
     * Kept in alphabetical order, so a new action's ordinal depends on where it is inserted.
     */
    CALL_MENU,
    CALL_MODERATION_MENU,
    CALL_USER_AVATAR,
    CALL_USER_NAME,
    COPY_MESSAGE_TEXT,
    HIDE_REPLIES,
    MARK_AS_VIEWED,
    NAVIGATE_TO_COMMENT,
    RANK_DISLIKE,
    RANK_LIKE,
    READ_LESS,
    READ_MORE,
    REPLY,
    SHOW_HIDDEN_REPLIES,
    SHOW_MORE_REPLIES,
    SHOW_PENDING_INFO,
    SHOW_REJECTED_INFO
}
