/*
 * Ranks a comment by building a request from the comment's id and the operation's value, sending
 * it with the post id to the comment repository and returning the RankInfo it gives back.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.RankInfo
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.model.Comment
import landaZo.core.domain.repository.CommentRepository

/**
 * UseCase to rank a particular comment
 *
 */
internal class RankCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
) : BaseUseCase<RankCommentUseCase.InParams, RankInfo>() {

    override suspend fun execute(params: InParams): RankInfo {
        // Only the id is read from the whole Comment.
        val request = RankCommentRequest(params.comment.id, params.operation.value)
        return commentRepository.rankComment(params.postId, request)
    }

    class InParams(
        val postId: String,
        val comment: Comment,
        val operation: RankOperation,
    )
}
