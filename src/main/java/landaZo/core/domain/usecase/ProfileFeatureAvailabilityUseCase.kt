/*
 * Reports whether the profile feature is on by reading the existing config from GetConfigUseCase.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse

/**
 * UseCase to check if profile feature is available
 *
 */
internal class ProfileFeatureAvailabilityUseCase @Inject constructor(
    private var getConfigUseCase: GetConfigUseCase
) {
    fun isProfileEnabled(): Boolean {
        return when (val result = getConfigUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> {
                // A null mobileSdk section or a null flag counts as disabled, as does an Error
                // result.
                result.data.mobileSdk?.isProfileEnabled ?: false
            }
            is LandaZoResponse.Error -> false
        }
    }
}
