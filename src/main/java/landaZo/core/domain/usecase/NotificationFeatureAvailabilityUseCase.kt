package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.data.remote.model.responses.LandaZoResponse

/**
 * Notifications are on only when the loaded config's mobile-sdk section enables them.
 */
internal class NotificationFeatureAvailabilityUseCase @Inject constructor(
    private val getConfigUseCase: GetConfigUseCase
) {
    /**
     * Non-suspending check on the already loaded config; a missing mobileSdk section, a null flag
     * or an Error all yield false.
     */
    fun isNotificationFeatureEnabled(): Boolean =
        when (val result = getConfigUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> result.data.mobileSdk?.isNotificationEnabled ?: false
            is LandaZoResponse.Error -> false
        }
}
