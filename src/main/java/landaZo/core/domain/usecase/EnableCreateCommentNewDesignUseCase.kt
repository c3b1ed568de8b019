package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.core.LandaZoSdkManager

/**
 * Whether the host app switched the create-comment screen to its new design.
 */
class EnableCreateCommentNewDesignUseCase @Inject constructor(
    private val sdkManager: LandaZoSdkManager
) {
    /**
     * Reads the manager's flag on every call instead of caching it.
     */
    fun isEnabled(): Boolean = sdkManager.enableCreateCommentNewDesign
}
