/*
 * Declares user storage and lookup: fetch a User for a post, save it, read an optional id, check
 * registration, clear.
 */
package landaZo.core.domain.repository

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.User

internal interface UserRepository {
    suspend fun getUser(postId: String): LandaZoResponse<User>

    suspend fun saveUser(user: User)

    suspend fun getUserId(): String?

    suspend fun isUserRegistered(): Boolean

    suspend fun clearUserData()
}
