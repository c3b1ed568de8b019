package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.LandaZoSdkManager

/**
 * Whether the host app lets the SDK's screens rotate to landscape.
 */
class EnableLandscapeUseCase @Inject constructor(
    private val sdkManager: LandaZoSdkManager
) {
    /**
     * Reads the manager's flag on every call instead of caching it.
     */
    fun isEnabled(): Boolean = sdkManager.enableLandscape
}
