/*
 * Marks a comment as viewed by passing the post id and comment id straight to the comment
 * repository, behind the shared BaseUseCase execute contract.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.repository.CommentRepository

/**
 * UseCase to mark a new comment as viewed
 *
 */
internal class MarkedViewedCommentUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
) : BaseUseCase<MarkedViewedCommentUseCase.InParams, Unit>() {

    override suspend fun execute(params: InParams) {
        commentRepository.markCommentsAsViewed(params.postId, params.commentId)
    }

    class InParams(val postId: String, val commentId: String)
}
