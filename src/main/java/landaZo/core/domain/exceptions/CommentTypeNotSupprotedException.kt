package landaZo.core.domain.exceptions

/**
 * The server sent a comment type the SDK does not know.
 */
class CommentTypeNotSupprotedException(type: String?) :
    Exception("Comment type $type is not supported")
