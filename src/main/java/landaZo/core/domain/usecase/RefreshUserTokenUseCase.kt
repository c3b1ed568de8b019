/*
 * Links the two repositories: the authorization repository produces the refresh response, and the
 * user repository only ever receives that response's data.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.User
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.repository.UserRepository

/**
 * this use case refresh user token and saves the returned user on success
 * */
internal class RefreshUserTokenUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val authorizationRepository: AuthorizationRepository
) {

    suspend fun execute(postId: String): LandaZoResponse<User> {
        val userResponse = authorizationRepository.refreshUserToken(postId)

        // Only a Success carries a user, so failed refreshes skip the save and leave the stored
        // user as it was.
        if (userResponse is LandaZoResponse.Success) {
            userRepository.saveUser(userResponse.data)
        }

        // The same response is returned either way, so callers still see failures, and any save
        // has finished before this returns.
        return userResponse
    }
}
