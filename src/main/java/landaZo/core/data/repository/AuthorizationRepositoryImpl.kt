/*
 * Sends single sign-on, logout and token-refresh calls to the remote source, and reads and writes
 * login status through the local source. The repository keeps no state of its own, because login
 * status lives in the local source. The refresh path links the two sources: a successful refresh
 * for a registered user stores LOGGEDIN locally before the response is handed back.
 */
package landaZo.core.data.repository

import androidx.lifecycle.LiveData
import javax.inject.Inject
import landaZo.common.login.LoginStatus
import landaZo.core.data.remote.model.requests.CompleteSSORequest
import landaZo.core.data.remote.model.requests.StartSSORequest
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.remote.model.responses.StartSSORemote
import landaZo.core.data.source.authorization.AuthorizationLocalDataSource
import landaZo.core.data.source.authorization.AuthorizationRemoteDataSource
import landaZo.core.domain.model.User
import landaZo.core.domain.repository.AuthorizationRepository

internal class AuthorizationRepositoryImpl @Inject constructor(
    private val authorizationRemoteDataSource: AuthorizationRemoteDataSource,
    private val authorizationLocalDataSource: AuthorizationLocalDataSource
) : AuthorizationRepository {

    override suspend fun startSSO(
        spotId: String,
        postId: String,
        secret: String?
    ): LandaZoResponse<StartSSORemote> {
        // The secret may be null and passes through unchanged, while postId goes to the remote
        // call rather than into the request body.
        val request = StartSSORequest(spotId = spotId, secret = secret)
        return authorizationRemoteDataSource.startSSO(postId = postId, startSSORequest = request)
    }

    override suspend fun completeSSO(
        postId: String,
        codeB: String
    ):
        LandaZoResponse<CompleteSSORemote> {
        // codeB becomes the request's only field.
        return authorizationRemoteDataSource.completeSSO(
            postId = postId,
            completeSSORequest = CompleteSSORequest(codeB)
        )
    }

    /**
     * The LiveData comes straight from the local source, so status writes reach its observers.
     */
    override fun observeLoginStatus(): LiveData<LoginStatus> =
        authorizationLocalDataSource.observeLoginStatus()

    override fun getLoginStatus(): LoginStatus = authorizationLocalDataSource.getLoginStatus()

    override fun updateLoginStatus(loginStatus: LoginStatus) =
        authorizationLocalDataSource.updateLoginStatus(loginStatus)

    override suspend fun logout(postId: String): LandaZoResponse<Unit> =
        authorizationRemoteDataSource.logout(postId = postId)

    override suspend fun refreshUserToken(postId: String): LandaZoResponse<User> {
        val response = authorizationRemoteDataSource.refreshUserToken(postId)

        // Only a Success with a registered user changes status; failures and unregistered users
        // leave the stored status untouched.
        when (response) {
            is LandaZoResponse.Success -> if (response.data.registered) {
                updateLoginStatus(LoginStatus.LOGGEDIN)
            }
            else -> {}
        }

        // Every outcome is returned as received.
        return response
    }
}
