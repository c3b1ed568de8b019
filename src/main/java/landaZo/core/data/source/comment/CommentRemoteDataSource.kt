/*
 * Network contract for comment actions on a post. Every method suspends and takes the post id plus
 * a request body. createComment returns the domain Comment, while rank, delete and share-link
 * return their response models. reportComment and typingComment return nothing, so callers learn
 * of failure only from thrown exceptions.
 */
package landaZo.core.data.source.comment

import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.remote.model.requests.TypingCommentRequest
import landaZo.core.data.remote.model.responses.DeleteCommentResponse
import landaZo.core.data.remote.model.responses.RankCommentResponse
import landaZo.core.data.remote.model.responses.ShareLinkResponse
import landaZo.core.domain.model.Comment

internal interface CommentRemoteDataSource {

    suspend fun createComment(
        postId: String,
        createCommentRequest: CreateCommentRequest
    ): Comment

    suspend fun rankComment(
        postId: String,
        rankCommentRequest: RankCommentRequest
    ): RankCommentResponse

    /**
     * Delete, report and share-link all reuse ActionCommentRequest as their body.
     */
    suspend fun deleteComment(
        postId: String,
        commentActionRequest: ActionCommentRequest
    ): DeleteCommentResponse

    suspend fun reportComment(
        postId: String,
        commentActionRequest: ActionCommentRequest
    )

    suspend fun typingComment(
        postId: String,
        typingCommentRequest: TypingCommentRequest
    )

    suspend fun getShareLink(
        postId: String,
        commentActionRequest: ActionCommentRequest
    ): ShareLinkResponse
}
