/*
 * Loads the user for a post. execute passes the post id to the user repository and returns its
 * response unchanged.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.User
import landaZo.core.domain.repository.UserRepository

internal class GetUserUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend fun execute(postId: String): LandaZoResponse<User> = userRepository.getUser(postId)
}
