/*
 * Deletes one comment of a post. execute packs the message id and its parent id into an
 * ActionCommentRequest and hands it, with the post id, to the comment repository, and returns
 * nothing.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.repository.CommentRepository

internal class DeleteCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : BaseUseCase<DeleteCommentUseCase.InParams, Unit>() {

    override suspend fun execute(params: InParams) {
        commentRepository.deleteComment(params.postId, ActionCommentRequest(params.messageId, params.parentId))
    }

    class InParams(
        val postId: String,
        val messageId: String,
        val parentId: String
    )
}
