/*
 * Forwards comment operations to CommentService as suspend functions, each awaiting the service
 * call for the given postId. No call is wrapped in try, so any exception from a service call or
 * its await propagates to the caller. Only createComment maps its result into a domain type. The
 * share link, rank and delete methods return the response models unchanged, and the report and
 * typing methods return nothing. The class keeps no state beyond the injected service.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject
import landaZo.core.data.api.service.CommentService
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.remote.model.requests.TypingCommentRequest
import landaZo.core.data.remote.model.responses.DeleteCommentResponse
import landaZo.core.data.remote.model.responses.RankCommentResponse
import landaZo.core.data.remote.model.responses.ShareLinkResponse
import landaZo.core.data.source.comment.CommentRemoteDataSource
import landaZo.core.domain.model.Comment

internal class CommentRemoteDataSourceImpl @Inject constructor(
    private val commentService: CommentService
) : CommentRemoteDataSource {

    override suspend fun createComment(
        postId: String,
        createCommentRequest: CreateCommentRequest
    ): Comment =
        RemoteMapper.CommentMapper.toDomain(commentService.createCommentAsync(postId, createCommentRequest).await())

    override suspend fun getShareLink(postId: String, commentActionRequest: ActionCommentRequest): ShareLinkResponse {
        return commentService.getShareLink(postId, commentActionRequest).await()
    }

    override suspend fun rankComment(postId: String, rankCommentRequest: RankCommentRequest): RankCommentResponse {
        return commentService.rankComment(postId, rankCommentRequest).await()
    }

    /**
     * The awaited result is discarded, so the method only suspends until the report call completes
     * or throws.
     */
    override suspend fun reportComment(postId: String, commentActionRequest: ActionCommentRequest) {
        commentService.reportComment(postId, commentActionRequest).await()
    }

    override suspend fun deleteComment(postId: String, commentActionRequest: ActionCommentRequest): DeleteCommentResponse =
        commentService.deleteComment(postId, commentActionRequest).await()

    /**
     * The method awaits the typing call so that any failure surfaces here, but it keeps no
     * response.
     */
    override suspend fun typingComment(postId: String, typingCommentRequest: TypingCommentRequest) {
        commentService.typingComment(postId, typingCommentRequest).await()
    }

}
