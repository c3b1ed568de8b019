/*
 * Only a nested Remote interface is declared, which extends LandaZoBaseDataSource. Every call in
 * it suspends, takes the post id first and wraps its result in LandaZoResponse.
 */
package landaZo.core.data.source.profile

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.LandaZoBaseDataSource
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.PostsResponse
import landaZo.core.domain.model.Profile

/**
 * A user's profile and posts, following, and single-use tokens, from the server.
 */
internal interface ProfileDataSourceContract {
    interface Remote : LandaZoBaseDataSource {
        suspend fun getProfile(postId: String, userId: String): LandaZoResponse<Profile>
        /**
         * The Cursor says which page of the user's posts to fetch.
         */
        suspend fun getPosts(postId: String, userId: String, cursor: Cursor): LandaZoResponse<PostsResponse>
        suspend fun follow(postId: String, userId: String): LandaZoResponse<Unit>
        suspend fun unFollow(postId: String, userId: String): LandaZoResponse<Unit>
        /**
         * Takes two token strings besides the post id and answers with a string token.
         */
        suspend fun getSingleUseToken(postId: String, accessToken: String, owToken: String): LandaZoResponse<String>
    }
}
