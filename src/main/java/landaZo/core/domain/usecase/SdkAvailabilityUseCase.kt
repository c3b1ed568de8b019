package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.repository.ConfigRepository

/**
 * The SDK may reach the server only while the loaded config's `mobile-sdk.enabled` is true; with
 * no config loaded yet it is not available.
 */
internal class SdkAvailabilityUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    /**
     * Goes to ConfigRepository directly; a missing mobileSdk section or a null enabled flag also
     * counts as unavailable, and the check never suspends.
     */
    fun isSdkAvailable(): Boolean =
        when (val response = configRepository.getExistConfig()) {
            is LandaZoResponse.Success -> response.data.mobileSdk?.isEnabled ?: false
            is LandaZoResponse.Error -> false
        }
}
