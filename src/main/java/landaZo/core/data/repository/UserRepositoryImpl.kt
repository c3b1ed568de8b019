/*
 * Returns the user from the local cache and only goes to the remote source when nothing is cached
 * or the cached user has expired, saving any fetched user locally. The mutex serializes getUser
 * calls, so a caller waiting on another's fetch then finds the freshly cached user. The remaining
 * methods pass straight to the local source.
 */
package landaZo.core.data.repository

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.data.source.user.UserDataSourceContract
import landaZo.core.domain.exceptions.EmptyUserException
import landaZo.core.domain.model.User
import landaZo.core.domain.repository.UserRepository

internal class UserRepositoryImpl @Inject constructor(
    private val userRemoteDataSource: UserDataSourceContract.Remote,
    private val userLocalDataSource: UserDataSourceContract.Local,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : UserRepository {

    private val mutex = Mutex()

    override suspend fun getUser(postId: String): LandaZoResponse<User> {
        mutex.withLock {
            userLocalDataSource.getUser()?.let { cachedUser ->
                return if (cachedUser.expired()) {
                    // An expired cached user also clears the stored auth token before the remote
                    // fetch.
                    sharedPreferencesProvider.removeAuthToken()
                    fetchUserData(postId)
                } else {
                    LandaZoResponse.Success(cachedUser)
                }
            }
            return fetchUserData(postId)
        }
    }

    private suspend fun fetchUserData(postId: String): LandaZoResponse<User> {
        val response = userRemoteDataSource.getUser(postId)
        return when (response) {
            is LandaZoResponse.Success -> {
                // A success with null data becomes an EmptyUserException error, so only non-null
                // users are ever cached.
                response.data?.let {
                    userLocalDataSource.saveUser(it)
                    LandaZoResponse.Success(it)
                } ?: LandaZoResponse.Error(EmptyUserException())
            }
            is LandaZoResponse.Error -> LandaZoResponse.Error(response.error)
        }
    }

    override suspend fun saveUser(user: User) {
        userLocalDataSource.saveUser(user)
    }

    /**
     * Null when no user is cached locally.
     */
    override suspend fun getUserId(): String? = userLocalDataSource.getUser()?.id

    override suspend fun isUserRegistered(): Boolean = userLocalDataSource.isUserRegistered()

    override suspend fun clearUserData() {
        userLocalDataSource.clearUser()
    }
}
