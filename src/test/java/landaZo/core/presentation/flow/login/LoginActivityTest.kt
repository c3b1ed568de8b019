/*
 * Drives LoginActivity under Robolectric against the server held by StandInScreenTest, with
 * initSdk("social") run before each test. The first test starts the screen through
 * LoginActivity.start and taps through the network buttons and the terms text. The other two build
 * the activity straight from a deep-link intent carrying a status, then check the server log,
 * whether the activity finishes, and the toasts shown.
 */
package landaZo.core.presentation.flow.login

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.presentation.flow.StandInScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The sign-in screen of a spot that signs in by social networks: a button per network the config
 * names, a tap opens the network's sign-in page, the terms and privacy links open, and the deep
 * link back refreshes the user on success and keeps the screen on failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginActivityTest : StandInScreenTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun init() = initSdk("social")

    @Test
    fun aButtonPerNetworkOpensItsPageAndTheLinksOpen() {
        // startedBy is handed the public start call and yields the intent it produced, which then
        // builds the activity.
        val intent = startedBy { LoginActivity.start(it, postId, LandaZoThemeParams.DEFAULT_THEME_PARAMS) }
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.landazo_login_recycler_view)
        // Both counts must reach 3: the adapter may hold items before the RecyclerView has
        // attached child views for getChildAt to return.
        waitUntil { list.adapter!!.itemCount == 3 && list.childCount == 3 }

        val buttons = (0 until 3).map { list.getChildAt(it).findViewById<Button>(R.id.landazo_core_item_login_button) }
        // Labels are compared in list position, so the order the rows appear in matters.
        assertEquals(listOf("Continue with Facebook", "Continue with Google", "Continue with Twitter"), buttons.map { it.text.toString() })

        // The second network's button must open a VIEW intent whose data starts with that
        // network's sign-in path under the server's base URL.
        buttons[1].performClick()
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // opened.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertTrue(opened!!.dataString!!, opened!!.dataString!!.startsWith(server.baseUrl() + "social/google/login?"))

        val terms = activity.findViewById<TextView>(R.id.landazo_login_terms_privacy_policy)
        // Every ClickableSpan across the whole terms text is collected and clicked, whatever their
        // count.
        val links = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links.forEach { it.onClick(terms) }
        idle()
        // Two calls take the next two started intents; comparing as a set makes their order
        // irrelevant.
        val pages = setOf(shadowOf(activity).nextStartedActivity.dataString, shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(setOf("https://www.example.com/terms", "https://www.example.com/privacy"), pages)
    }

    @Test
    fun deepLinkBackWithSuccessRefreshesTheUserAndCloses() {
        // No start helper here: the intent is the deep link alone, the way a return from the
        // sign-in page arrives.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, deepLink("success")).setup().get()

        waitUntil { activity.isFinishing }
        // Success must show up as a refresh request in the server log that the server answered
        // with 200.
        assertTrue(serverLog.toString().contains("POST /user/refresh 200"))
    }

    @Test
    fun deepLinkBackWithFailureStays() {
        // The controller is kept so the same activity can be taken through its lifecycle later.
        val screen = Robolectric.buildActivity(LoginActivity::class.java, deepLink("failure")).setup()
        val activity = screen.get()

        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.landazo_core_general_error), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // Leaving the screen and coming back does not handle the same link again.
        screen.pause().stop().restart().start().resume()
        settle()
        // shownToastCount counts every toast shown during the test, so 1 means no second error
        // toast appeared after the restart.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /**
     * The URI scheme is the app's package name, the host is openweb and the path is the status.
     */
    private fun deepLink(status: String) =
        Intent(app, LoginActivity::class.java).setData(Uri.parse("${app.packageName}://openweb/$status"))
}
