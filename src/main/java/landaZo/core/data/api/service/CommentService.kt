/*
 * Declares the Retrofit endpoints for comment actions: create, typing notice, rank, share link,
 * report and delete. Every call sends the post id in the x-post-id header and a request object as
 * its body, and returns a Deferred that the caller awaits for the parsed response.
 */
package landaZo.core.data.api.service

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

import landaZo.core.data.remote.model.CommentRemote
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.data.remote.model.requests.CreateCommentRequest
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.remote.model.requests.TypingCommentRequest
import landaZo.core.data.remote.model.responses.DeleteCommentResponse
import landaZo.core.data.remote.model.responses.RankCommentResponse
import landaZo.core.data.remote.model.responses.ShareLinkResponse

internal interface CommentService {

    @POST("conversation/comment")
    fun createCommentAsync(
            @Header("x-post-id") postId: String,
            @Body commentRequest: CreateCommentRequest
    ): Deferred<CommentRemote>

    /**
     * The leading slash makes Retrofit resolve this path against the host root rather than
     * appending it to the base URL's path, unlike the other endpoints here. Wrapping the result in
     * Response lets the caller read the HTTP status instead of receiving a parsed body.
     */
    @POST("/conversation/typing/create")
    fun typingComment(
            @Header("x-post-id") postId: String,
            @Body typingCommentRequest: TypingCommentRequest
    ): Deferred<Response<Unit>>

    @POST("rank/rank/message")
    fun rankComment(
            @Header("x-post-id") postId: String,
            @Body rankCommentRequest: RankCommentRequest
    ): Deferred<RankCommentResponse>

    @POST("conversation/message/share")
    fun getShareLink(
            @Header("x-post-id") postId: String,
            @Body commentActionRequest: ActionCommentRequest
    ): Deferred<ShareLinkResponse>

    @POST("conversation/report/message")
    fun reportComment(
            @Header("x-post-id") postId: String,
            @Body commentActionRequest: ActionCommentRequest
    ): Deferred<Unit>

    @HTTP(method = "DELETE", path = "conversation/comment", hasBody = true)
    fun deleteComment(
            @Header("x-post-id") postId: String,
            @Body commentActionRequest: ActionCommentRequest
    ): Deferred<DeleteCommentResponse>
}
