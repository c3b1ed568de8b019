/*
 * Server calls for SSO login, logout and token refresh, each made for a given post.
 */
package landaZo.core.data.source.authorization

import landaZo.core.data.remote.model.requests.CompleteSSORequest
import landaZo.core.data.remote.model.requests.StartSSORequest
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.remote.model.responses.StartSSORemote
import landaZo.core.data.source.LandaZoBaseDataSource
import landaZo.core.domain.model.User

internal interface AuthorizationRemoteDataSource : LandaZoBaseDataSource {
    /**
     * startSSO and completeSSO take different request types and return different remote models.
     */
    suspend fun startSSO(postId: String, startSSORequest: StartSSORequest): LandaZoResponse<StartSSORemote>

    suspend fun completeSSO(postId: String, completeSSORequest: CompleteSSORequest): LandaZoResponse<CompleteSSORemote>

    /**
     * Logout reports only success or failure, through a LandaZoResponse<Unit>.
     */
    suspend fun logout(postId: String): LandaZoResponse<Unit>

    /**
     * A successful token refresh returns a domain User, not a remote model.
     */
    suspend fun refreshUserToken(postId: String): LandaZoResponse<User>
}
