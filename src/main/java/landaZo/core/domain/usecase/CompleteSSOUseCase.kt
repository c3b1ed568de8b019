/*
 * Finishes an SSO sign-in using the code passed as params. If the login status is already
 * LOGGEDIN, it returns an error without calling the repository. Otherwise it calls completeSSO. On
 * success it saves the mapped user, sets the status to LOGGEDIN and returns the mapped response.
 * Errors are passed back unchanged.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.common.login.LoginStatus
import landaZo.common.model.CompleteSSOResponse
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.exceptions.UserAlreadyLoggedInException
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.repository.UserRepository

internal class CompleteSSOUseCase @Inject constructor(
    private val authorizationRepository: AuthorizationRepository,
    private val userRepository: UserRepository,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : BaseUseCase<String, LandaZoResponse<CompleteSSOResponse>>() {

    override suspend fun execute(params: String): LandaZoResponse<CompleteSSOResponse> {
        // This guard means a second call after a successful login returns
        // UserAlreadyLoggedInException instead of repeating the SSO exchange.
        if (authorizationRepository.getLoginStatus() == LoginStatus.LOGGEDIN) {
            return LandaZoResponse.Error(UserAlreadyLoggedInException())
        }

        // The postId is fixed here, not supplied by the caller.
        val response = authorizationRepository.completeSSO(
            postId = "default",
            codeB = params
        )

        return when (response) {
            is LandaZoResponse.Success -> {
                val user = response.data.user
                userRepository.saveUser(RemoteMapper.UserMapper.toDomain(user))
                // The user is saved before the status flips to LOGGEDIN.
                authorizationRepository.updateLoginStatus(LoginStatus.LOGGEDIN)
                LandaZoResponse.Success(RemoteMapper.AuthMapper.codeBToDomain(response.data))
            }
            is LandaZoResponse.Error -> {
                // The error is wrapped again because the success type changes from the remote
                // response to CompleteSSOResponse.
                LandaZoResponse.Error(response.error)
            }
        }
    }
}
