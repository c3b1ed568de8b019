/*
 * Drives ProfileActivity under Robolectric against server calls made through the base class's call
 * helper. Before each test the SDK is set up with the "default" config and this device signs in
 * through SSO as Ann. The first test registers Bea from another client and gives her twelve posts,
 * then checks her name, paging from 10 to 12 rows, and a follow then unfollow, each read back from
 * profile/{id}. The second test opens Ann's own profile, taps the user icon, and reaches the
 * lazily built logout popup by reflection. It then checks that the activity finishes and that the
 * server log shows the logout request.
 */
package landaZo.core.presentation.flow.profile

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import landaZo.common.model.CompleteSSOResponse
import landaZo.common.model.StartSSOResponse
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.presentation.flow.StandInScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The profile screen for a signed-in user: another user's name and posts (paged), follow and
 * unfollow reaching the server, and on the user's own profile the logout popup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileActivityTest : StandInScreenTest() {

    /**
     * Runs before each test; signIn goes through sdk, so initSdk comes first.
     */
    @Before
    fun init() {
        initSdk("default")
        signIn()
    }

    @Test
    fun showsTheUserAndPostsAndFollowsAndUnfollows() {
        // The otherClient guid makes Bea a separate user from Ann; her token is what her posts are
        // sent with.
        val beasToken = register("Bea", guid = otherClient)
        // Twelve posts are two more than the first page of 10 shown below, so a second page must
        // be fetched.
        repeat(12) { post("Post number $it", beasToken) }
        // Bea's own token on user/data gives her user_id, which is the id the profile is opened
        // with.
        val bea = call("GET", "user/data", null, "default", "", beasToken).get("user_id").asString

        val activity = open(bea)
        waitUntil { activity.findViewById<TextView>(R.id.user_name).text.toString() == "Bea" }
        val posts = activity.findViewById<RecyclerView>(R.id.landazo_core_recycler_posts)
        // Only the first page of 10 rows is expected before any scroll.
        waitUntil { posts.adapter!!.itemCount == 10 }
        // Scrolling to the last loaded row (index 9) is what brings in the rest: 10 + 2 = 12.
        posts.scrollToPosition(9)
        waitUntil { posts.adapter!!.itemCount == 12 }

        val follow = activity.findViewById<Button>(R.id.landazo_core_button_follow)
        assertEquals(View.VISIBLE, follow.visibility)
        follow.performClick()
        // Success is judged by the server's base.followed flag as Ann sees it, not by the button;
        // the second click must turn it back off.
        waitUntil { followed(bea) }
        follow.performClick()
        waitUntil { !followed(bea) }
    }

    @Test
    fun ownProfileLogsOutThroughThePopup() {
        // Ann's own id, read with the token kept in preferences after signIn.
        val me = call("GET", "user/data", null, "default", "", preferences().authToken).get("user_id").asString
        val activity = open(me)
        val icon = activity.findViewById<View>(R.id.landazo_profile_user_icon)
        waitUntil { icon.visibility == View.VISIBLE }

        icon.performClick()
        // logoutPopup is a by-lazy property, so its backing field logoutPopup$delegate holds a
        // Lazy; reading value gives the LogoutPopup instance.
        val popup = activity.javaClass.getDeclaredField("logoutPopup\$delegate")
            .apply { isAccessible = true }.get(activity).let { (it as Lazy<*>).value as LogoutPopup }
        waitUntil { popup.isShowing }
        // Item 0 is the entry whose click must be handled for the logout to follow.
        assertTrue(popup.performItemClick(0))

        waitUntil { activity.isFinishing }
        // The request must reach the server and come back with status 200, not just close the
        // screen.
        assertTrue(serverLog.toString().contains("POST /user/logout 200"))
    }

    private fun open(userId: String): ProfileActivity {
        // startedBy turns the start call into the Intent used to build the activity; setup() then
        // takes it through create, start and resume.
        val intent = startedBy { ProfileActivity.start(it, postId, userId, LandaZoThemeParams.DEFAULT_THEME_PARAMS) }
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    /** This device signs in through the SDK's SSO as "Ann", the host's backend vouching for her. */
    private fun signIn() {
        // SSO runs in three steps: the SDK's start gives code_a, the host's endpoint swaps it for
        // code_b, and the SDK completes with code_b.
        var start: LandaZoResponse<StartSSOResponse>? = null
        sdk.startSSO { start = it }
        waitUntil { start != null }
        // The cast and !! make a failed start fail the test at once instead of waiting.
        val codeB = codeB((start as LandaZoResponse.Success).data.codeA!!, "Ann")
        var complete: LandaZoResponse<CompleteSSOResponse>? = null
        sdk.completeSSO(codeB) { complete = it }
        waitUntil { complete != null }
        assertTrue("sso: $complete", complete is LandaZoResponse.Success)
    }

    /**
     * The host user id is name plus postId, e.g. "Ann-" followed by postId, so users made here are
     * tied to this test's postId.
     */
    private fun codeB(codeA: String, name: String): String =
        call("POST", "host/sso/code-b", JsonObject().apply {
            addProperty("code_a", codeA)
            addProperty("user_id", "$name-$postId")
            addProperty("display_name", name)
        }, "default", "").get("code_b").asString

    /** Another device's guest becomes a registered user through SSO; returns their token. */
    private fun register(name: String, guid: String): String {
        // Same SSO exchange as signIn, but sent directly with the other client's guid and no
        // token; the complete response's token is Bea's.
        val codeA = call("POST", "user/sso/start", JsonObject(), "default", guid).get("code_a").asString
        return call("POST", "user/sso/complete", JsonObject().apply { addProperty("code_b", codeB(codeA, name)) }, "default", guid)
            .get("token").asString
    }

    /**
     * Read with Ann's token, so followed means whether Ann follows userId.
     */
    private fun followed(userId: String): Boolean =
        call("GET", "profile/$userId", null, "default", "", preferences().authToken)
            .getAsJsonObject("base").get("followed").asBoolean

    /**
     * Posts as the token's owner, with content holding one text block.
     */
    private fun post(text: String, token: String) {
        call("POST", "conversation/comment", JsonObject().apply {
            add("content", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("type", "text")
                    addProperty("text", text)
                })
            })
        }, "default", "", token)
    }
}
