/*
 * Maps profile calls onto Retrofit: reading a profile and its posts, following, unfollowing, and
 * requesting a single-use token. For reads and unfollow the user id travels in the URL path, but
 * follow sends it inside a FollowRequest body.
 */
package landaZo.core.data.api.service

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import landaZo.core.data.remote.model.PostsRemote
import landaZo.core.data.remote.model.ProfileRemote
import landaZo.core.data.remote.model.SingleUseTokenRemote
import landaZo.core.data.remote.model.requests.FollowRequest
import landaZo.core.data.remote.model.requests.SingleUseTokenRequest

/**
 * Retrofit endpoints for user profiles, their posts, following and single-use tokens; every call
 * carries the post id in the "x-post-id" header and returns a Deferred the caller must await.
 */
internal interface ProfileService {

    @GET("profile/{user_id}")
    fun getProfile(
            @Header("x-post-id") postId: String,
            @Path("user_id") userId: String
    ): Deferred<ProfileRemote>

    /**
     * Paging uses query parameters: initialOffset 20 and count 10 become ?offset=20&count=10 on
     * profile/{user_id}/posts.
     */
    @GET("profile/{user_id}/posts")
    fun getPosts(
            @Header("x-post-id") postId: String,
            @Path("user_id") userId: String,
            @Query("offset") initialOffset: Int,
            @Query("count") count: Int
    ): Deferred<PostsRemote>

    @POST("profile/follow")
    fun follow(
            @Header("x-post-id") postId: String,
            @Body followRequest: FollowRequest
    ): Deferred<Unit>

    /**
     * Sends a DELETE with no body, so the user to unfollow comes from the path alone.
     */
    @HTTP(method = "DELETE", path = "profile/follow/{user_id}")
    fun unFollow(
            @Header("x-post-id") postId: String,
            @Path("user_id") userId: String
    ): Deferred<Unit>

    /**
     * Sits under user/ rather than profile/, but is still relative to the same base URL.
     */
    @POST("user/single-use-token")
    fun getSingleUseToken(
            @Header("x-post-id") postId: String,
            @Body singleUseTokenRequest: SingleUseTokenRequest
    ): Deferred<SingleUseTokenRemote>
}
