/*
 * Matches the remote profile data source call for call: every member suspends, takes the post id
 * first and wraps its result in LandaZoResponse. getPosts pages through a user's posts with a
 * Cursor, and follow and unFollow return Unit.
 */
package landaZo.core.domain.repository

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.PostsResponse
import landaZo.core.domain.model.Profile

/**
 * A user's profile and posts, following, and single-use tokens.
 */
internal interface ProfileRepository {
    suspend fun getProfile(postId: String, userId: String): LandaZoResponse<Profile>

    suspend fun getPosts(postId: String, userId: String, cursor: Cursor): LandaZoResponse<PostsResponse>

    suspend fun follow(postId: String, userId: String): LandaZoResponse<Unit>

    suspend fun unFollow(postId: String, userId: String): LandaZoResponse<Unit>

    suspend fun getSingleUseToken(postId: String, accessToken: String, owToken: String): LandaZoResponse<String>
}
