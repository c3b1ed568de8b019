package landaZo.core.domain.exceptions

/**
 * The cached conversation holds no comment with this id.
 */
class CommentNotFoundException(commentId: String, conversationId: String) :
    Exception("Comment $commentId is not in conversation $conversationId")
