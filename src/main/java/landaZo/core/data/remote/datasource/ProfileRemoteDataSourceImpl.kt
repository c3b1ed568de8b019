/*
 * Wraps each profile call to the remote service in a LandaZoResponse. The service result is
 * awaited, mapped to a domain value where needed, and returned as Success. Any Exception,
 * including coroutine cancellation, goes to debugHandlingException, and its result becomes the
 * return value. The class holds no state apart from the injected service.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject

import landaZo.core.data.api.service.ProfileService
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.requests.FollowRequest
import landaZo.core.data.remote.model.requests.SingleUseTokenRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.profile.ProfileDataSourceContract
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.PostsResponse
import landaZo.core.domain.model.Profile

internal class ProfileRemoteDataSourceImpl @Inject constructor(
    private val profileService: ProfileService
) : ProfileDataSourceContract.Remote {

    override suspend fun getProfile(postId: String, userId: String): LandaZoResponse<Profile> =
        try {
            val profile = RemoteMapper.ProfileMapper.toDomain(profileService.getProfile(postId, userId).await())
            LandaZoResponse.Success(profile)
        } catch (e: Exception) {
            debugHandlingException(e)
        }

    override suspend fun getPosts(
        postId: String,
        userId: String,
        cursor: Cursor
    ): LandaZoResponse<PostsResponse> =
        try {
            val posts = mutableListOf<Post>()
            // The cursor's offset is sent as initialOffset and its pageSize as count.
            val postsResponse = profileService.getPosts(
                postId = postId,
                userId = userId,
                initialOffset = cursor.offset,
                count = cursor.pageSize
            ).await()
            postsResponse.items.forEach {
                // The full users list from the same response is passed along with every item. If
                // the mapper returns null for an item, that item is skipped, so the list can be
                // shorter than the page. For example, 10 items with 2 null mappings give 8 posts.
                val post = RemoteMapper.PostMapper.toDomain(it, postsResponse.users)
                if (post != null) {
                    posts.add(post)
                }
            }

            // The next cursor comes from the server's cursor, not from how many posts were kept.
            val outPostsResponse = PostsResponse(
                posts = posts,
                cursor = RemoteMapper.CursorMapper.toDomain(postsResponse.cursor)
            )

            LandaZoResponse.Success(outPostsResponse)
        } catch (e: Exception) {
            debugHandlingException(e)
        }

    override suspend fun follow(postId: String, userId: String): LandaZoResponse<Unit> = try {
        val response = profileService.follow(postId, FollowRequest(userId)).await()
        LandaZoResponse.Success(response)
    } catch (e: Exception) {
        debugHandlingException(e)
    }

    override suspend fun unFollow(postId: String, userId: String): LandaZoResponse<Unit> =
        try {
            val response = profileService.unFollow(postId, userId).await()
            LandaZoResponse.Success(response)
        } catch (e: Exception) {
            debugHandlingException(e)
        }

    override suspend fun getSingleUseToken(
        postId: String,
        accessToken: String,
        owToken: String
    ): LandaZoResponse<String> = try {
        // Both tokens are sent inside one request object. Only the singleUseToken field of the
        // reply is returned.
        val tokenResponse = profileService.getSingleUseToken(
            postId = postId,
            singleUseTokenRequest = SingleUseTokenRequest(
                accessToken = accessToken,
                owToken = owToken
            )
        ).await()
        LandaZoResponse.Success(tokenResponse.singleUseToken)
    } catch (e: Exception) {
        debugHandlingException(e)
    }
}
