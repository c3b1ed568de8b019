package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.domain.repository.ConfigRepository

/**
 * The login networks the loaded config offers; none when the config has no init section.
 */
internal class GetConnectNetworksUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    /**
     * Not suspending, so it uses only the config the repository returns here. An error keeps its
     * original cause, rewrapped so the list type fits.
     */
    fun execute(): LandaZoResponse<List<LandaZoConnect>> =
        when (val response = configRepository.getExistConfig()) {
            is LandaZoResponse.Success -> LandaZoResponse.Success(response.data.init?.connectNetworks.orEmpty())
            is LandaZoResponse.Error -> LandaZoResponse.Error(response.error)
        }
}
