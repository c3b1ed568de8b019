/*
 * Opens CommentActivity as the conversation screen does, from a host activity that started it for
 * a result, and drives it through its views while idling the main looper in short steps. post
 * reads the Comment from the result intent and hands that result back to its host, so a
 * conversation used as host can list the new comment. What reached the server is checked by
 * reading the conversation as a second client. Typing pings are checked in the server log. Some
 * tests sign in through SSO before opening the screen.
 */
package landaZo.core.presentation.flow.comment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import landaZo.common.options.ConversationOptions
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.Constants
import landaZo.core.R
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.Comment
import com.google.gson.JsonObject
import landaZo.core.presentation.flow.StandInScreenTest
import landaZo.core.presentation.flow.conversation.ConversationActivity
import landaZo.core.presentation.flow.conversation.ConversationAdapter
import landaZo.core.presentation.flow.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The write / reply screen against the stand-in comments server: posting as a registered user and
 * as a guest, the post button rule, typing pings and the draft.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommentActivityTest : StandInScreenTest() {

    @Before
    fun init() {
        // Frames wait for the clock, so the typing dots' endless loop cannot hold an idle forever.
        ShadowChoreographer.setPaused(true)
        // Runs before each test, so every test starts from a freshly built SDK on the default
        // spot.
        initSdk(SPOT)
    }

    @Test
    fun registeredUserPostsCommentAndReply() {
        // Signed in before the conversation opens, so both posts carry Reader One as the author
        // name that the server read then contains.
        signIn("reader-1", "Reader One")
        val conversation = openConversation()

        val comment = post(open(UserActionEventType.ADD_COMMENT, host = conversation), "A first comment")
        val reply = post(
            open(
                UserActionEventType.REPLY_COMMENT,
                ReplyCommentInfo(comment.id, "${SPOT}_$postId", "Reader One", "A first comment", comment.id, 0),
                host = conversation
            ),
            "A reply to it"
        )

        // The reply handed back points at the comment it answers.
        assertEquals(comment.id, reply.parentId)
        val onServer = readConversation()
        assertTrue(onServer, onServer.contains("A first comment") && onServer.contains("A reply to it"))
        assertTrue(onServer.contains("Reader One"))
        // The conversation was the host of both posts, so it received each result and must come to
        // list both texts.
        waitUntil { listed(conversation).containsAll(listOf("A first comment", "A reply to it")) }
    }

    @Test
    fun guestWithNicknamePosts() {
        // No sign-in, so the user is a guest. The test waits for the nickname field to become
        // visible before filling it.
        val screen = open(UserActionEventType.ADD_COMMENT)
        val nickname = screen.get().findViewById<EditText>(R.id.landazo_comment_nickname)
        waitUntil { nickname.visibility == View.VISIBLE }
        nickname.setText("Guest Writer")

        post(screen, "Written as a guest")

        val onServer = readConversation()
        // The nickname reaches the server along with the text, as the read shows.
        assertTrue(onServer, onServer.contains("Written as a guest") && onServer.contains("Guest Writer"))
    }

    @Test
    fun emptyTextKeepsPostButtonOff() {
        signIn("reader-2", "Reader Two")
        val activity = open(UserActionEventType.ADD_COMMENT).get()
        val postButton = activity.findViewById<Button>(R.id.landazo_comment_post_button)
        val text = activity.findViewById<EditText>(R.id.landazo_comment_text)

        // Whitespace alone counts as empty: after one looper step the button is still disabled.
        text.setText("   ")
        idle()
        assertFalse(postButton.isEnabled)
        text.setText("Now something")
        // waitUntil lets enabling take more than one looper step.
        waitUntil { postButton.isEnabled }
    }

    @Test
    fun typingPingsReachTheServer() {
        val activity = open(UserActionEventType.ADD_COMMENT).get()
        // Splitting the log on the path gives one more piece than there are matches, so any new
        // ping raises the count.
        val before = serverLog.toString().split("/conversation/typing/create").size

        // Three typed characters, with no post, must be enough to send a typing ping.
        activity.findViewById<EditText>(R.id.landazo_comment_text).setText("Typ")

        waitUntil { serverLog.toString().split("/conversation/typing/create").size > before }
    }

    @Test
    fun draftSurvivesClosingTheScreen() {
        val first = open(UserActionEventType.ADD_COMMENT)
        first.get().findViewById<EditText>(R.id.landazo_comment_text).setText("Half a thought")
        // Tears the first screen down fully, so the second screen can only get the text back from
        // the saved draft.
        first.pause().stop().destroy()

        val second = open(UserActionEventType.ADD_COMMENT).get()
        val text = second.findViewById<EditText>(R.id.landazo_comment_text)
        // The draft may appear after the screen opens, so the test waits instead of reading once.
        waitUntil { text.text.toString() == "Half a thought" }
    }

    @Test
    fun draftIsPostedWhenLoginBringsTheScreenBack() {
        signIn("reader-3", "Reader Three")
        val first = open(UserActionEventType.ADD_COMMENT)
        first.get().findViewById<EditText>(R.id.landazo_comment_text).setText("Posted after login")
        // Only paused: the screen with its draft stays as it would behind the login screen.
        first.pause()

        // The sign-in page sends the user back to the login screen through its deep link.
        val app = RuntimeEnvironment.getApplication()
        // The deep link's scheme is the app's package name. The login screen is expected to finish
        // and start the comment screen again.
        val back = Intent(app, LoginActivity::class.java).setData(Uri.parse("${app.packageName}://openweb/success"))
        val login = Robolectric.buildActivity(LoginActivity::class.java, back).setup().get()
        waitUntil { login.isFinishing }
        val reopened = shadowOf(login).nextStartedActivity
        assertEquals(CommentActivity::class.java.name, reopened.component?.className)

        // Opened with the intent the login screen started, the screen posts the draft by itself
        // and finishes, with no tap on post.
        val screen = Robolectric.buildActivity(CommentActivity::class.java, reopened).setup().get()
        waitUntil { screen.isFinishing }
        assertTrue(readConversation().contains("Posted after login"))
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the screen the way the conversation screen does: started for a result by [host]. */
    private fun open(
        action: UserActionEventType,
        reply: ReplyCommentInfo? = null,
        host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    ): ActivityController<CommentActivity> {
        // Started from host, so Robolectric records the intent on the host's shadow instead of
        // launching the screen; the test builds the screen from that intent.
        CommentActivity.start(
            host, postId, action, null, reply,
            LandaZoThemeParams.DEFAULT_THEME_PARAMS, ConversationOptions.Builder().build()
        )
        val started = shadowOf(host).nextStartedActivityForResult
        val controller = Robolectric.buildActivity(CommentActivity::class.java, started.intent).setup()
        // Remembered per screen, so post can return the result to the same host together with its
        // original request.
        requests[controller.get()] = host to started.intent
        idle()
        return controller
    }

    /**
     * Keyed by the CommentActivity instance: filled by open and read by post.
     */
    private val requests = HashMap<Activity, Pair<Activity, Intent>>()

    private fun openConversation(): ConversationActivity {
        var response: LandaZoResponse<Intent>? = null
        sdk.getConversationIntent(RuntimeEnvironment.getApplication(), postId, ConversationOptions.Builder().build()) {
            response = it
        }
        waitUntil { response != null }
        // The cast doubles as a check: an error response throws and fails the test.
        val intent = (response as LandaZoResponse.Success<Intent>).data
        return Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
    }

    /** The texts of the comments and replies the conversation screen's list holds. */
    private fun listed(conversation: ConversationActivity): List<String> {
        val adapter = conversation.findViewById<RecyclerView>(R.id.landazo_core_recycler_view).adapter as ConversationAdapter
        // Takes each item's first content text; items with no content or no text are skipped.
        return (0 until adapter.itemCount).mapNotNull { adapter.getItem(it).content.firstOrNull()?.text }
    }

    /** Types [text], taps post and returns the comment handed back in the result. */
    private fun post(screen: ActivityController<CommentActivity>, text: String): Comment {
        val activity = screen.get()
        val postButton = activity.findViewById<Button>(R.id.landazo_comment_post_button)
        activity.findViewById<EditText>(R.id.landazo_comment_text).setText(text)
        // Waits until the text has enabled the button, since a tap only posts once it is enabled.
        waitUntil { postButton.isEnabled }
        postButton.performClick()
        waitUntil { activity.isFinishing }
        // RESULT_OK and a Comment under EXTRA_COMMENT are what the host screen receives.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        val comment = result.getParcelableExtra<Comment>(Constants.EXTRA_COMMENT)
        assertNotNull(comment)
        // The result goes back to the screen that asked for it.
        requests[activity]?.let { (host, request) -> shadowOf(host).receiveResult(request, Activity.RESULT_OK, result) }
        idle()
        return comment!!
    }

    /** SSO as the host app does it: code_a from the library, code_b from the host's backend. */
    private fun readConversation(): String = call("POST", "conversation/read", JsonObject(), SPOT, otherClient).toString()

    private companion object {
        // The spot every test here initialises and reads back as the other client.
        const val SPOT = "default"
    }
}
