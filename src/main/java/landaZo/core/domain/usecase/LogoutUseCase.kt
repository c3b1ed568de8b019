/*
 * Logs the current user out on the server and clears local session data only when the call returns
 * Success, then hands the repository's result back unchanged.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.repository.AuthorizationRepository

/**
 * UseCase to log out current user
 *
 */
internal class LogoutUseCase @Inject constructor(
    private val authorizationRepository: AuthorizationRepository,
    private val resetLocalSessionDataUseCase: ResetLocalSessionDataUseCase
) {
    suspend fun execute(postId: String): LandaZoResponse<Unit> {
        val result = authorizationRepository.logout(postId)
        // An Error result leaves local session data in place.
        if (result is LandaZoResponse.Success) {
            resetLocalSessionDataUseCase.execute()
        }
        return result
    }
}
