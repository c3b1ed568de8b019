/*
 * Reports a comment on a post by wrapping the comment's identifiers in a request and passing it to
 * the comment repository.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.repository.CommentRepository

internal class ReportCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : BaseUseCase<ReportCommentUseCase.InParams, Unit>() {

    override suspend fun execute(params: InParams) {
        params.apply {
            // The message and parent ids go into the request, while postId is passed to the
            // repository as a separate argument.
            val request = ActionCommentRequest(messageId, parentId)
            commentRepository.reportComment(postId, request)
        }
    }

    class InParams(
        val postId: String,
        val messageId: String,
        val parentId: String
    )
}
