package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.domain.repository.CommentRepository

/**
 * Shows the comments that arrived in the background for this post.
 */
internal class AddNewMessagesUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) {
    /**
     * Acts only on the comments held for this postId.
     */
    suspend fun execute(postId: String) {
        commentRepository.addNewCommentsLocally(postId)
    }
}
