/*
 * SSO takes two suspending calls: startSSO with the spot id and an optional secret, and
 * completeSSO with a code. Login status can be read once, observed as LiveData or replaced through
 * updateLoginStatus. refreshUserToken answers with the refreshed User.
 */
package landaZo.core.domain.repository

import androidx.lifecycle.LiveData
import landaZo.common.login.LoginStatus
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.remote.model.responses.StartSSORemote
import landaZo.core.domain.model.User

/**
 * SSO calls, logout, token refresh and the login status.
 */
internal interface AuthorizationRepository {
    suspend fun startSSO(spotId: String, postId: String, secret: String?): LandaZoResponse<StartSSORemote>

    suspend fun completeSSO(postId: String, codeB: String): LandaZoResponse<CompleteSSORemote>

    fun observeLoginStatus(): LiveData<LoginStatus>

    fun getLoginStatus(): LoginStatus

    fun updateLoginStatus(loginStatus: LoginStatus)

    suspend fun logout(postId: String): LandaZoResponse<Unit>

    suspend fun refreshUserToken(postId: String): LandaZoResponse<User>
}
