/*
 * Drives the LandaZoSdkManager singleton end to end against the StandInServer that
 * SdkAgainstStandIn starts afresh for each test, and blocks on each callback through env.await.
 * The tests cover init, SSO sign-in and logout as seen in the reported user status, conversation
 * counters, a conversation intent request, and host callbacks that throw. userStatus and signIn
 * unwrap responses with a cast to Success. An Error response therefore fails the test with a
 * ClassCastException rather than an assertion message.
 */
package landaZo.core

import android.content.Intent
import landaZo.common.UserStatus
import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.common.model.ConversationCounters
import landaZo.common.model.UserStatusResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LandaZoSdkManagerTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own env; setUp and tearDown
     * start and stop its server and clear the SDK component.
     */
    private val env = SdkAgainstStandIn()

    @Before
    fun setUp() {
        env.start()
    }

    @After
    fun tearDown() {
        env.stop()
    }

    private fun userStatus(): UserStatusResponse {
        val response = env.await<LandaZoResponse<UserStatusResponse>> { env.sdk.userStatus(it) }
        return (response as LandaZoResponse.Success).data
    }

    /** Starts SSO, lets the host's backend vouch for [hostUserId], completes it. */
    private fun signIn(hostUserId: String) {
        val started = env.await<LandaZoResponse<landaZo.common.model.StartSSOResponse>> { env.sdk.startSSO(null, it) }
        // codeA!! fails the test with a NullPointerException if the start response carries no
        // code.
        val codeA = (started as LandaZoResponse.Success).data.codeA!!
        val completed = env.await<LandaZoResponse<landaZo.common.model.CompleteSSOResponse>> {
            env.sdk.completeSSO(env.hostCodeB(codeA, hostUserId), it)
        }
        assertTrue((completed as LandaZoResponse.Success).data.success)
    }

    @Test
    fun initBuildsTheGraphAndDeliversTheSpotsConfig() {
        val response = env.init()

        assertNotNull(env.sdk.coreComponent)
        val config = (response as LandaZoResponse.Success).data
        assertEquals(true, config.mobileSdk?.isEnabled)
        assertNotNull(config.init)
    }

    @Test
    fun initDeliversAnErrorWhenTheServerIsDown() {
        // With the server stopped before init, no request can succeed, and init must still call
        // back with an Error; a missing callback would make await throw after its timeout.
        env.server.stop()

        assertTrue(env.init() is LandaZoResponse.Error)
    }

    @Test
    fun ssoTurnsTheGuestIntoARegisteredUser() {
        env.init()
        // A fresh graph starts as a guest, so the REGISTERED check after signIn shows that the SSO
        // changed the status.
        assertEquals(UserStatus.GUEST, userStatus().userStatus)

        signIn("host_alice")

        val status = userStatus()
        assertEquals(UserStatus.REGISTERED, status.userStatus)
        assertTrue(status.userId.isNotEmpty())
    }

    @Test
    fun completeSsoWithAnUnknownCodeIsAnError() {
        env.init()
        env.await<LandaZoResponse<landaZo.common.model.StartSSOResponse>> { env.sdk.startSSO(null, it) }

        val completed = env.await<LandaZoResponse<landaZo.common.model.CompleteSSOResponse>> {
            // A code the server never issued: completion must fail and leave the user a guest.
            env.sdk.completeSSO("cb_unknown", it)
        }

        assertTrue(completed is LandaZoResponse.Error)
        assertEquals(UserStatus.GUEST, userStatus().userStatus)
    }

    @Test
    fun logoutLeavesAGuest() {
        env.init()
        signIn("host_bob")

        val result = env.await<LandaZoResponse<Unit>> { env.sdk.logout(it) }

        assertTrue(result is LandaZoResponse.Success)
        assertEquals(UserStatus.GUEST, userStatus().userStatus)
    }

    @Test
    fun conversationCountersForSeveralIds() {
        env.init()
        // Each comment is posted straight to the server under a new guid, giving counts of 2, 1
        // and 0; article_3 has no comments but must still have an entry, since a missing one would
        // read as null, not 0.
        env.commentAsAnotherGuest("article_1", "first")
        env.commentAsAnotherGuest("article_1", "second")
        env.commentAsAnotherGuest("article_2", "only")

        val response = env.await<LandaZoResponse<Map<String, ConversationCounters>>> {
            env.sdk.getConversationCounters(listOf("article_1", "article_2", "article_3"), it)
        }

        val counters = (response as LandaZoResponse.Success).data
        assertEquals(2, counters["article_1"]?.comments)
        assertEquals(1, counters["article_2"]?.comments)
        assertEquals(0, counters["article_3"]?.comments)
    }

    @Test
    fun aConversationIntentWithoutAnIdIsAnError() {
        env.init()

        val response = env.await<LandaZoResponse<Intent>> {
            env.sdk.getConversationIntent(RuntimeEnvironment.getApplication(), null, ConversationOptions.Builder().build(), it)
        }

        assertTrue(response is LandaZoResponse.Error)
    }

    @Test
    fun aFailedConfigLoadLeavesTheSdkWorking() {
        env.init()
        val scope = env.sdk.coroutineScope

        // The callback ends the await first and then throws, so the wait finishes before the
        // exception is raised.
        env.await<Unit> { done ->
            scope.initializeConfig(SdkAgainstStandIn.SPOT_ID, "default") {
                done(Unit)
                throw IllegalStateException("the host's callback failed")
            }
        }
        // Idles the looper every 10 ms until sdkEnable is completed; only then is userStatus
        // expected to still answer.
        while (scope.sdkEnable?.isCompleted != true) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        assertEquals(UserStatus.GUEST, userStatus().userStatus)
    }

    @Test
    fun aFailedAvailabilityCallbackLeavesTheSdkWorking() {
        env.init()

        // Same as above for waitingSdkAvailabilityResult: a throwing callback must not stop the
        // SDK from answering userStatus.
        env.await<Unit> { done ->
            env.sdk.coroutineScope.waitingSdkAvailabilityResult {
                done(Unit)
                throw IllegalStateException("the caller's callback failed")
            }
        }

        assertEquals(UserStatus.GUEST, userStatus().userStatus)
    }
}
