/*
 * Groups the user contracts. Remote fetches a user by post id wrapped in LandaZoResponse. Local
 * keeps a single stored user, which getUser returns or null.
 */
package landaZo.core.data.source.user

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.LandaZoBaseDataSource
import landaZo.core.domain.model.User

internal interface UserDataSourceContract {
    interface Remote : LandaZoBaseDataSource {
        suspend fun getUser(postId: String): LandaZoResponse<User>
    }

    interface Local {
        suspend fun saveUser(user: User)
        suspend fun getUser(): User?
        suspend fun isUserRegistered(): Boolean
        suspend fun clearUser()
    }
}
