/*
 * Forwards each profile request straight to the remote data source: fetching a profile or a cursor
 * page of posts, following, unfollowing, and getting a single-use token. It adds no caching,
 * locking or error handling, so results and failures come back from the remote source unchanged.
 */
package landaZo.core.data.repository

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.profile.ProfileDataSourceContract
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.PostsResponse
import landaZo.core.domain.model.Profile
import landaZo.core.domain.repository.ProfileRepository

/**
 * remote is a public property, unlike the private sources in ConfigRepositoryImpl, so code outside
 * the class can reach it.
 */
internal class ProfileRepositoryImpl @Inject constructor(
   val remote: ProfileDataSourceContract.Remote,
) : ProfileRepository {

    override suspend fun getProfile(postId: String, userId: String): LandaZoResponse<Profile> {
        return remote.getProfile(postId, userId)
    }

    override suspend fun getPosts(postId: String, userId: String, cursor: Cursor): LandaZoResponse<PostsResponse> {
        return remote.getPosts(postId, userId, cursor)
    }

    override suspend fun follow(postId: String, userId: String): LandaZoResponse<Unit> {
        return remote.follow(postId, userId)
    }

    override suspend fun unFollow(postId: String, userId: String): LandaZoResponse<Unit> {
        return remote.unFollow(postId, userId)
    }

    override suspend fun getSingleUseToken(postId: String, accessToken: String, owToken: String): LandaZoResponse<String> {
        return remote.getSingleUseToken(postId, accessToken, owToken)
    }

}
