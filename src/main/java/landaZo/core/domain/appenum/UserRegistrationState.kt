package landaZo.core.domain.appenum

/**
 * Whether and how the current user may post.
 */
enum class UserRegistrationState {
    REGISTERED,
    GUEST_CAN_POST,
    GUEST_CAN_POST_WITH_NICKNAME,
    /**
     * This is the only state for which CreateOrReplyCommentUseCase refuses to post.
     */
    GUEST_NOT_ALLOW_POST
}
