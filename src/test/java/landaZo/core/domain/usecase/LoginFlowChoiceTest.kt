/*
 * Checks which login path StartLoginFlowUseCase takes, given the config's init.sso_enabled and
 * mobile-sdk.social_connect_enabled flags, on a Robolectric activity. SSO takes priority and hands
 * off to the host's LoginDelegate, or fails with GuestUserCannotPostCommentException when none is
 * set. With SSO off, social login starts LoginActivity without calling the delegate. With both
 * off, the result is NoSuchLoginFlowException.
 */
package landaZo.core.domain.usecase

import android.app.Activity
import android.content.Context
import landaZo.common.login.LoginDelegate
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.exceptions.GuestUserCannotPostCommentException
import landaZo.core.domain.exceptions.NoSuchLoginFlowException
import landaZo.core.presentation.flow.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginFlowChoiceTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var delegateCalls = 0
    /**
     * A fresh manager per test instance, so a delegate set in one test does not carry into the
     * other.
     */
    private val sdkManager = object : LandaZoSdkManager() {}

    private fun start(sso: Boolean, social: Boolean): LandaZoResponse<Unit> {
        val config = LoadedConfig("""{"init": {"sso_enabled": $sso}, "mobile-sdk": {"social_connect_enabled": $social}}""")
        return StartLoginFlowUseCase(getConfigUseCase(config), sdkManager).execute(activity, "post", LandaZoThemeParams())
    }

    private fun withHostLogin() = sdkManager.setLoginDelegate(object : LoginDelegate {
        override fun startLoginFlow(activityContext: Context) {
            delegateCalls++
        }
    })

    @Test
    fun ssoGoesToTheHostsLoginAheadOfSocialLoginAndFailsWithoutOne() {
        val withoutHostLogin = start(sso = true, social = true)
        assertTrue((withoutHostLogin as LandaZoResponse.Error).error is GuestUserCannotPostCommentException)

        withHostLogin()
        assertTrue(start(sso = true, social = true) is LandaZoResponse.Success)
        // Exactly one delegate call, made by the second start; the first start, with no delegate
        // set, made none.
        assertEquals(1, delegateCalls)
        // The SSO path starts no activity of the SDK's own.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun socialLoginOpensTheSdksLoginScreenAndNoFlowIsAnError() {
        withHostLogin()
        assertTrue(start(sso = false, social = true) is LandaZoResponse.Success)
        // The delegate is set but unused: social login opens LoginActivity from the given
        // activity.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(0, delegateCalls)

        assertTrue((start(sso = false, social = false) as LandaZoResponse.Error).error is NoSuchLoginFlowException)
    }
}
