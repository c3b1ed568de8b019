/*
 * Keeps the current user in memory and persists only the user's id to shared preferences.
 * Registration status is read from the in-memory user and is false when none is held.
 */
package landaZo.core.data.cache.datasource

import javax.inject.Inject

import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.data.source.user.UserDataSourceContract
import landaZo.core.domain.model.User

internal class UserLocalDataSourceImpl @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : UserDataSourceContract.Local {

    private var user: User? = null

    override suspend fun getUser(): User? {
        // Returns a copy so that callers cannot replace the cached user's properties. Nested
        // objects are still shared, because copy() is shallow.
        return user?.copy()
    }

    override suspend fun saveUser(user: User) {
        this.user = user
        // A user without an id is kept in memory, but preferences keep whatever id was saved
        // before.
        user.id?.let {
            sharedPreferencesProvider.saveUserId(it)
        }
    }

    override suspend fun isUserRegistered(): Boolean {
        return this.user?.registered ?: false
    }

    override suspend fun clearUser() {
        // Only the in-memory user is cleared. The stored user id is not removed from preferences.
        this.user = null
    }
}
