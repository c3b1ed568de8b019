package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.common.SpotButtonOnlyMode
import landaZo.core.LandaZoSdkManager

/**
 * The button-only mode the host app set on the SDK manager.
 */
class ButtonOnlyModeUseCase @Inject constructor(
    private val sdkManager: LandaZoSdkManager
) {
    /**
     * Any mode other than DISABLE counts as enabled, including modes added later.
     */
    fun isEnabled(): Boolean = sdkManager.buttonOnlyMode != SpotButtonOnlyMode.DISABLE

    fun getMode(): SpotButtonOnlyMode = sdkManager.buttonOnlyMode
}
