package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.requests.TypingCommentRequest
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.repository.CommentRepository

/**
 * Tells the server the user is typing in the post's conversation, as a reply to [parentId] or
 * (empty) as a new comment. Nothing is sent while the post has no conversation id yet.
 */
internal class TypingCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {
    suspend fun execute(postId: String, parentId: String) {
        // When no conversation id is stored for this post, the function returns without error and
        // sends no request.
        val conversationId = sharedPreferencesProvider.getConversationId(postId) ?: return
        commentRepository.typingComment(postId, TypingCommentRequest(conversationId, parentId))
    }
}
