package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.LandaZoSdkManager

/**
 * Whether the host app's login delegate wants guests to see the login prompt.
 */
class LoginPromptUseCase @Inject constructor(
    private val sdkManager: LandaZoSdkManager
) {
    /**
     * Not cached here; each call asks the SDK manager again.
     */
    fun shouldDisplayLoginPromptForGuests(): Boolean = sdkManager.shouldDisplayLoginPromptForGuests()
}
