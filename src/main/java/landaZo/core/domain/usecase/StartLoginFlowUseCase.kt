/*
 * Picks a login route from the cached config and starts it, returning a LandaZoResponse instead of
 * throwing for expected failures. The SSO flag is checked before the social-login flag, so SSO
 * wins when both are set. If neither is set, the result is NoSuchLoginFlowException. A failed
 * config lookup is passed through unchanged. Success only means the flow was launched, not that
 * the user is now logged in.
 */
package landaZo.core.domain.usecase

import android.content.Context

import javax.inject.Inject

import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.exceptions.GuestUserCannotPostCommentException
import landaZo.core.domain.exceptions.NoSuchLoginFlowException
import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.flow.login.LoginActivity

internal class StartLoginFlowUseCase @Inject constructor(
    private val configUseCase: GetConfigUseCase,
    private val sdkManager: LandaZoSdkManager
) {
    fun execute(
        activityContext: Context,
        postId: String,
        themeParams: LandaZoThemeParams
    ): LandaZoResponse<Unit> {
        return when (val configResponse = configUseCase.getExistConfig()) {
            is LandaZoResponse.Success -> {
                val config = configResponse.data
                // The branch order is the priority: when ssoEnabled and isSocialLoginEnabled are
                // both true, only the SSO delegate runs.
                when {
                    isSsoEnabled(config) -> {
                        try {
                            callLoginDelegate(activityContext)
                            LandaZoResponse.Success(Unit)
                        } catch (e: GuestUserCannotPostCommentException) {
                            LandaZoResponse.Error(e)
                        }
                    }

                    isSocialLoginEnabled(config) -> {
                        startSocialLogin(
                            activityContext,
                            postId,
                            themeParams
                        )
                        // This is returned right after the activity is asked to start, so the
                        // login outcome must be observed elsewhere.
                        LandaZoResponse.Success(Unit)
                    }

                    else -> {
                        LandaZoResponse.Error(NoSuchLoginFlowException())
                    }
                }
            }

            is LandaZoResponse.Error -> LandaZoResponse.Error(configResponse.error)
        }
    }

    private fun callLoginDelegate(activityContext: Context) {
        sdkManager.startLoginFlow(activityContext)
    }

    private fun startSocialLogin(
        activityContext: Context,
        postId: String,
        themeParams: LandaZoThemeParams
    ) {

        LoginActivity.start(
            activityContext,
            postId,
            themeParams
        )
    }

    private fun isSsoEnabled(config: Config): Boolean {
        // A missing init section counts as SSO disabled, and a missing mobileSdk section likewise
        // disables social login below.
        return config.init?.ssoEnabled ?: false
    }

    private fun isSocialLoginEnabled(config: Config): Boolean {
        return config.mobileSdk?.isSocialLoginEnabled ?: false
    }
}
