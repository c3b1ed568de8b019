package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.common.SpotSSOStartLoginFlowMode
import landaZo.core.LandaZoSdkManager

/**
 * When, under SSO, the host app's login flow is started, by the mode the host app set on the SDK
 * manager. In the default mode none of these moments starts it: login starts only when the user
 * asks for it.
 */
class SSOStartLoginFlowModeUseCase @Inject constructor(
    private val sdkManager: LandaZoSdkManager
) {
    /**
     * The when has no else branch and must be exhaustive, so adding a SpotSSOStartLoginFlowMode
     * value breaks compilation until all three checks handle it.
     */
    fun shouldLoginFlowStartOnRootActivity(): Boolean = when (sdkManager.ssoStartLoginFlowMode) {
        SpotSSOStartLoginFlowMode.DEFAULT -> false
    }

    fun shouldStartLoginFlowWhenAddingComment(): Boolean = when (sdkManager.ssoStartLoginFlowMode) {
        SpotSSOStartLoginFlowMode.DEFAULT -> false
    }

    fun shouldStartLoginFlowOnShowMoreComments(): Boolean = when (sdkManager.ssoStartLoginFlowMode) {
        SpotSSOStartLoginFlowMode.DEFAULT -> false
    }
}
