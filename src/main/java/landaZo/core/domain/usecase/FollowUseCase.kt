/*
 * Follows a user from within a post. execute passes the post id and the user id to the profile
 * repository and returns its response unchanged, whether success or error.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.repository.ProfileRepository

internal class FollowUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : BaseUseCase<FollowUseCase.InParams, LandaZoResponse<Unit>>() {

    override suspend fun execute(params: InParams): LandaZoResponse<Unit> =
        profileRepository.follow(params.postId, params.userId)

    class InParams(
        val postId: String,
        val userId: String
    )
}
