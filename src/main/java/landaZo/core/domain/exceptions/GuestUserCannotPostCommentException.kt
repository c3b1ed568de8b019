package landaZo.core.domain.exceptions

/**
 * A guest tried to post and there is no login flow to send them to.
 */
class GuestUserCannotPostCommentException : Exception("Guest user cannot post a comment")
