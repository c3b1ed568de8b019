package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.repository.ProfileRepository

/**
 * Trades the user's tokens for a token that opens the user's own profile page once.
 */
internal class SingleUseTokenUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : BaseUseCase<SingleUseTokenUseCase.InParams, LandaZoResponse<String>>() {

    /**
     * Missing tokens go to the repository as empty strings rather than null, so it always gets two
     * non-null token values.
     */
    override suspend fun execute(params: InParams): LandaZoResponse<String> =
        profileRepository.getSingleUseToken(params.spotId, params.authToken.orEmpty(), params.openWebToken.orEmpty())

    class InParams(
        val spotId: String,
        val authToken: String?,
        val openWebToken: String?
    )
}
