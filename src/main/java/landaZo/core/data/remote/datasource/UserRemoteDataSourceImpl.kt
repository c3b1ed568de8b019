/*
 * Fetches a user for a post id through AuthorizationService and returns the outcome as a
 * LandaZoResponse.
 */
package landaZo.core.data.remote.datasource

import javax.inject.Inject
import landaZo.core.data.api.service.AuthorizationService
import landaZo.core.data.remote.RemoteMapper
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.source.user.UserDataSourceContract
import landaZo.core.domain.model.User

internal class UserRemoteDataSourceImpl @Inject constructor(
    private val authorizationService: AuthorizationService
) : UserDataSourceContract.Remote {

    override suspend fun getUser(postId: String): LandaZoResponse<User> =
        try {
            // Awaits the call, maps the remote user with RemoteMapper.UserMapper and wraps the
            // result in Success.
            LandaZoResponse.Success(RemoteMapper.UserMapper.toDomain(authorizationService.getUser(postId).await()))
        } catch (e: Exception) {
            // Any Exception from the call, the await or the mapping lands here. The caller gets
            // whatever debugHandlingException returns.
            debugHandlingException(e)
        }
}
