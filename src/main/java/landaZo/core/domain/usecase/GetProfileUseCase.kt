/*
 * Reads a user's profile in the context of a post. execute hands the post id and the user id to
 * the profile repository and returns its response, success or error, as is.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.model.Profile
import landaZo.core.domain.repository.ProfileRepository

internal class GetProfileUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : BaseUseCase<GetProfileUseCase.InParams, LandaZoResponse<Profile>>() {

    override suspend fun execute(params: InParams): LandaZoResponse<Profile> =
        profileRepository.getProfile(params.postId, params.userId)

    class InParams(
        val postId: String,
        val userId: String
    )
}
