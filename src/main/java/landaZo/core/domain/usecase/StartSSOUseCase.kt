/*
 * Opens an SSO session. It refuses if the user is already logged in; otherwise it marks login as
 * pending and clears the stored user, token and reported comments. It then asks the repository to
 * start SSO with the stored spot id, the post id and an optional secret. When the reply carries a
 * user, the status moves to LOGGEDIN and the mapped user is saved. The whole reply is mapped to
 * StartSSOResponse either way. The clearing happens before the remote call, so the old token and
 * user are already gone when the session is requested.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.common.login.LoginStatus
import landaZo.common.model.StartSSOResponse
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.exceptions.EmptyUserException
import landaZo.core.domain.exceptions.UserAlreadyLoggedInException
import landaZo.core.domain.repository.AuthorizationRepository
import landaZo.core.domain.repository.UserRepository

internal class StartSSOUseCase @Inject constructor(
    private val authorizationRepository: AuthorizationRepository,
    private val userRepository: UserRepository,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : BaseUseCase<StartSSOUseCase.InParams, LandaZoResponse<StartSSOResponse>>() {

    override suspend fun execute(params: InParams): LandaZoResponse<StartSSOResponse> {
        // Only LOGGEDIN stops the call; a PENDING_LOGIN left by an earlier attempt lets the flow
        // restart.
        if (authorizationRepository.getLoginStatus() == LoginStatus.LOGGEDIN) {
            return LandaZoResponse.Error(UserAlreadyLoggedInException())
        }

        // Nothing here resets this status when startSSO fails, so an error response leaves it at
        // PENDING_LOGIN.
        authorizationRepository.updateLoginStatus(LoginStatus.PENDING_LOGIN)
        clearAuthData()

        // The returned value is discarded, so the call is kept only for what it does inside the
        // repository before the session starts.
        userRepository.getUser(params.postId)
        val openSessionResult = authorizationRepository.startSSO(
            sharedPreferencesProvider.spotId,
            params.postId,
            params.secret
        )

        return when (openSessionResult) {
            is LandaZoResponse.Success -> {
                // With a non-empty secret a user is required: secret "abc" with no user gives
                // EmptyUserException. A null or "" secret with no user still returns Success, and
                // the status stays PENDING_LOGIN.
                if (!params.secret.isNullOrEmpty() && openSessionResult.data.user == null) {
                    return LandaZoResponse.Error(EmptyUserException())
                }

                openSessionResult.data.user?.let { user ->
                    authorizationRepository.updateLoginStatus(LoginStatus.LOGGEDIN)
                    val domainUser = RemoteMapper.UserMapper.toDomain(user)
                    userRepository.saveUser(domainUser)
                }
                LandaZoResponse.Success(
                    RemoteMapper.AuthMapper.codeAToDomain(openSessionResult.data)
                )
            }

            is LandaZoResponse.Error -> {
                LandaZoResponse.Error(openSessionResult.error)
            }
        }
    }

    private suspend fun clearAuthData() {
        userRepository.clearUserData()
        sharedPreferencesProvider.removeAuthToken()
        sharedPreferencesProvider.removeReportedComments()
    }

    /**
     * A null secret and an empty secret are handled the same way in execute.
     */
    class InParams(
        val postId: String,
        val secret: String?
    )
}
