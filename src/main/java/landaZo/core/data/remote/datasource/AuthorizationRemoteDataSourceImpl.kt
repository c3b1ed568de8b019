/*
 * Adapts the authorization service's four calls (start SSO, complete SSO, logout and token
 * refresh) into suspend functions that return LandaZoResponse. Each method starts the service call
 * with the given postId, suspends on await for its result and wraps that result in Success. The
 * try covers both the call and the await, so a failure at either stage reaches the same handler.
 * Only refreshUserToken converts its payload before wrapping it. The class holds no state beyond
 * the injected service, so the calls need no particular order.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject
import landaZo.core.data.api.service.AuthorizationService
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.requests.CompleteSSORequest
import landaZo.core.data.remote.model.requests.StartSSORequest
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.remote.model.responses.StartSSORemote
import landaZo.core.data.source.authorization.AuthorizationRemoteDataSource
import landaZo.core.domain.model.User

/**
 * Wraps each authorization call so callers get a LandaZoResponse instead of an exception; any
 * Exception thrown while sending or awaiting the call is routed to debugHandlingException.
 */
internal class AuthorizationRemoteDataSourceImpl @Inject constructor(
    private val authorizationService: AuthorizationService
) : AuthorizationRemoteDataSource {

    override suspend fun startSSO(
        postId: String,
        startSSORequest: StartSSORequest
    ): LandaZoResponse<StartSSORemote> =
        try {
            // Success is built only after await returns, so any Exception from starting or
            // awaiting the call skips it and goes to the catch.
            LandaZoResponse.Success(authorizationService.startSSO(postId, startSSORequest).await())
        } catch (e: Exception) {
            // The result of debugHandlingException is returned as this branch's value, so it must
            // be a LandaZoResponse of the method's payload type.
            debugHandlingException(e)
        }

    override suspend fun completeSSO(
        postId: String,
        completeSSORequest: CompleteSSORequest
    ): LandaZoResponse<CompleteSSORemote> =
        try {
            LandaZoResponse.Success(authorizationService.completeSSO(postId, completeSSORequest).await())
        } catch (e: Exception) {
            debugHandlingException(e)
        }

    override suspend fun logout(postId: String): LandaZoResponse<Unit> =
        try {
            // The payload is Unit, so this Success carries no data and only shows that the call
            // finished without throwing.
            LandaZoResponse.Success(authorizationService.logout(postId).await())
        } catch (e: Exception) {
            debugHandlingException(e)
        }

    override suspend fun refreshUserToken(postId: String): LandaZoResponse<User> =
        try {
            LandaZoResponse.Success(RemoteMapper.UserMapper.toDomain(authorizationService.refreshUserToken(postId).await()))
        } catch (e: Exception) {
            debugHandlingException(e)
        }

}
