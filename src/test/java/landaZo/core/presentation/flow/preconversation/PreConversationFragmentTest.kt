/*
 * Tests the pre-conversation fragment inside a bare Host activity. Each test first seeds comments
 * on the server with comment(), then open() initializes the SDK for a spot and places the fragment
 * from getPreConversationFragment into the host's container. Checks wait on the texts of shown
 * views, on the server's request log, or on conversation/read output parsed with regexes. The
 * spots "group-A", "group-B" and "group-C" are checked for different ad behaviour: a banner and
 * interstitial, a web ad, and no banner.
 */
package landaZo.core.presentation.flow.preconversation

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import landaZo.common.options.ConversationOptions
import landaZo.core.Constants
import landaZo.core.R
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.Comment
import landaZo.core.presentation.flow.StandInScreenTest
import landaZo.core.presentation.flow.comment.CommentActivity
import landaZo.core.presentation.flow.conversation.ConversationActivity
import landaZo.core.presentation.flow.conversation.ConversationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The fragment a host app gets from getPreConversationFragment, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PreConversationFragmentTest : StandInScreenTest() {

    /**
     * A minimal activity whose only content is a FrameLayout with the id CONTAINER; the fragment
     * is placed into it.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, the order Android needs for it to apply to
            // the window and inflated views.
            setTheme(R.style.LandaZo_Theme_Light_Language)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    @Before
    fun pauseFrames() {
        // Endless animations (the typing dots) loop: frames wait for the clock, so idles end.
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun showsCountHeaderAndFirstComments() {
        comment("Ana", "Great read, thanks.")
        comment("Ben", "I disagree with the second point.")
        val host = open()
        // texts() skips hidden views, so all four strings must be visible at once.
        waitUntil { texts(host).containsAll(listOf("Ana", "Great read, thanks.", "Ben", "I disagree with the second point.")) }
        // The count header shows the total in parentheses: two seeded comments give "(2)".
        assertEquals("(2)", host.findViewById<TextView>(R.id.landazo_core_text_comments_count).text.toString())
        assertEquals("Conversation", host.findViewById<TextView>(R.id.landazo_core_text_view).text.toString())
    }

    @Test
    fun likeAndDislikeChangeTheRankOnTheServer() {
        val id = comment("Ana", "Rank me.")
        val host = open()
        waitUntil { "Rank me." in texts(host) }
        row(host, "Rank me.").findViewById<View>(R.id.landazo_core_cb_like).performClick()
        // rank gives (up, down): a like gives (1, 0), and a dislike afterwards must give (0, 1),
        // replacing the like rather than adding to it.
        waitUntil { rank(id) == 1 to 0 }
        row(host, "Rank me.").findViewById<View>(R.id.landazo_core_cb_dislike).performClick()
        waitUntil { rank(id) == 0 to 1 }
    }

    @Test
    fun menuShareReportAndDeleteReachTheServer() {
        comment("Ana", "Not mine.")
        val host = open()
        waitUntil { "Not mine." in texts(host) }
        // Menu item 0 is share; on another user's comment item 1 is report, which needs the
        // confirm dialog.
        menu(host, "Not mine.", 0)
        waitUntil { "POST /conversation/message/share 200" in serverLog.toString() }
        menu(host, "Not mine.", 1)
        confirm()
        waitUntil { "POST /conversation/report/message 200" in serverLog.toString() }

        // Posted with the device's token, so it is the device's own comment; a second host loads a
        // fresh fragment that includes it, and there item 1 deletes.
        val mine = comment("Me", "Mine.", token = preferences().authToken)
        val second = open()
        waitUntil { "Mine." in texts(second) }
        menu(second, "Mine.", 1)
        confirm()
        // The regex takes the deleted field that precedes this id inside the same JSON object (no
        // braces between); the wait ends once it reads anything but "false", for instance
        // `"deleted":true`, or once no match is found.
        waitUntil { Regex("\"deleted\":(\\w+)[^{}]*\"id\":\"$mine\"").find(read().toString())?.groupValues?.get(1) != "false" }
    }

    @Test
    fun serverErrorShowsErrorViewAndRetryReloads() {
        comment("Ana", "Back again.")
        val port = server.port()
        // The server is stopped in beforeAdd, after the fragment is delivered but before it is
        // added, so only the fragment's own loading hits a dead server; finally restarts it on the
        // same port even if the wait fails.
        val host = try {
            open { server.stop() }.also { host -> waitUntil { host.findViewById<View>(R.id.landazo_core_layout_error).isShown } }
        } finally {
            server.start(port)
        }
        val error = host.findViewById<View>(R.id.landazo_core_layout_error)
        host.findViewById<View>(R.id.btnPreConvRetry).performClick()
        // Retry must bring the comment back and hide the error layout again.
        waitUntil { "Back again." in texts(host) && error.visibility == View.GONE }
    }

    @Test
    fun replyGoesThroughTheConversationToTheCommentScreenAndShowsUnderTheComment() {
        val root = comment("Ana", "Reply to me.")
        val host = open()
        waitUntil { "Reply to me." in texts(host) }

        // From the pre-conversation row, the replies count starts ConversationActivity, which is
        // then built by hand from that intent.
        row(host, "Reply to me.").findViewById<View>(R.id.landazo_core_replies_count).performClick()
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The conversation then asks for CommentActivity for a result, and the reply info's
        // parentId must be the tapped comment's id.
        waitUntil { shadowOf(conversation).peekNextStartedActivityForResult() != null }
        val request = shadowOf(conversation).nextStartedActivityForResult.intent
        assertEquals(root, request.getParcelableExtra<ReplyCommentInfo>(Constants.EXTRA_REPLY_COMMENT_INFO)?.parentId)

        val screen = Robolectric.buildActivity(CommentActivity::class.java, request).setup().get()
        val nickname = screen.findViewById<EditText>(R.id.landazo_comment_nickname)
        // The nickname field must be shown and filled before the post button enables.
        waitUntil { nickname.isShown }
        nickname.setText("Guest Writer")
        screen.findViewById<EditText>(R.id.landazo_comment_text).setText("Here is my reply.")
        waitUntil { screen.findViewById<Button>(R.id.landazo_comment_post_button).isEnabled }
        screen.findViewById<Button>(R.id.landazo_comment_post_button).performClick()
        waitUntil { screen.isFinishing }
        // The two activities were built separately, so the comment screen's result code and intent
        // are handed to the conversation by hand.
        shadowOf(conversation).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

        val list = conversation.findViewById<RecyclerView>(R.id.landazo_core_recycler_view).adapter as ConversationAdapter
        // The reply counts as shown only when it is the item directly after its root, with
        // parentId set to the root and the posted text.
        waitUntil {
            val shown = (0 until list.itemCount).map { list.getItem(it) }
            val at = shown.indexOfFirst { it.id == root }
            at >= 0 && shown.getOrNull(at + 1)?.let { it.parentId == root && it.content.firstOrNull()?.text == "Here is my reply." } == true
        }
    }

    @Test
    fun tapOnACommentsTextOpensTheConversationAtIt() {
        comment("Ana", "Somewhere else.")
        val target = comment("Ben", "Take me there.")
        val host = open()
        waitUntil { "Take me there." in texts(host) }

        // A tap on the comment's text, not its replies count, must open ConversationActivity
        // carrying that comment as EXTRA_COMMENT.
        row(host, "Take me there.").findViewById<View>(R.id.landazo_core_text_content).performClick()

        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, intent.component?.className)
        assertEquals(target, intent.getParcelableExtra<Comment>(Constants.EXTRA_COMMENT)?.id)
    }

    /** Group A: the ads stand-in's banner box over the comments, drawn to target/pre-conversation.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun screenshot() {
        comment("Ana", "Great read, thanks for writing it.", "group-A")
        comment("Ben", "Does anyone have the source for the numbers?", "group-A")
        val host = open("group-A")
        // The banner's "Ad" text must be visible along with the comments before the frame is
        // drawn.
        waitUntil { "Ben" in texts(host) && "Ad" in texts(banner(host)) }
        val root = host.window.decorView
        // The whole decor view is drawn into an ARGB_8888 bitmap of its own size; PNG is lossless,
        // so the quality argument of 100 has no effect.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/pre-conversation.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun groupAShowMoreShowsTheInterstitialThenTheConversation() {
        comment("Ana", "There is more below.", "group-A")
        val host = open("group-A")
        waitUntil { "There is more below." in texts(host) }
        host.findViewById<View>(R.id.landazo_core_button_show_comments).performClick()
        // Show more must start ConversationActivity, and by then the interstitial dialog has been
        // closed again.
        waitUntil { shadowOf(host).nextStartedActivity?.component?.className == ConversationActivity::class.java.name }
        val interstitial = ShadowDialog.getLatestDialog()
        // The interstitial's content is a single TextView reading "Ad".
        assertEquals("Ad", (interstitial.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text.toString())
        assertFalse(interstitial.isShowing)
    }

    @Test
    fun groupBShowsItsWebAdWhenVisible() {
        comment("Ana", "Web ads here.", "group-B")
        val host = open("group-B")
        waitUntil { "Web ads here." in texts(host) }
        val webAd = host.findViewById<ViewGroup>(R.id.landazo_core_publisher_web_ad_view)
        // The web ad holds no view before it is scrolled into view.
        assertEquals(0, webAd.childCount)
        // The host scrolls it into view: Android tells the view tree on the next frame, which Robolectric does not draw.
        ReflectionHelpers.callInstanceMethod<Unit>(host.window.decorView.viewTreeObserver, "dispatchOnScrollChanged")
        waitUntil { webAd.childCount == 1 }
        // Once visible it holds exactly one WebView, and the URL it loaded is checked.
        assertEquals("https://ads.example.com/web-ad-a.html", shadowOf(webAd.getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun groupCShowMoreOpensTheConversation() {
        comment("Ana", "Read on.", "group-C")
        val host = open("group-C")
        waitUntil { "Read on." in texts(host) }
        settle()
        // In group C, show more must lead straight to ConversationActivity; no interstitial is
        // checked.
        host.findViewById<View>(R.id.landazo_core_button_show_comments).performClick()
        waitUntil { shadowOf(host).nextStartedActivity?.component?.className == ConversationActivity::class.java.name }
    }

    @Test
    fun commentsShowAgainWhenTheHostComesBackToTheFragment() {
        comment("Ana", "Still here.")
        val host = open()
        waitUntil { "Still here." in texts(host) }
        // The fragment is replaced by an empty one on the back stack, then popped, so its view is
        // rebuilt and the comments must show again.
        host.supportFragmentManager.beginTransaction().replace(CONTAINER, Fragment()).addToBackStack(null).commit()
        idle()
        host.supportFragmentManager.popBackStack()
        waitUntil { "Still here." in texts(host) }
    }

    @Test
    fun groupCShowsNoBanner() {
        comment("Ana", "No banner here.", "group-C")
        val host = open("group-C")
        waitUntil { "No banner here." in texts(host) }
        settle()
        // Group C must leave the banner container with no children at all.
        assertEquals(0, banner(host).childCount)
    }

    // Helpers: the fragment in a host, and the server's side.

    private fun open(spot: String = SPOT, beforeAdd: () -> Unit = {}): Host {
        // Each call initializes the SDK for its spot, so a test can open hosts for different
        // spots.
        initSdk(spot)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        var added = false
        sdk.getPreConversationFragment(postId, ConversationOptions.Builder().build()) { response ->
            beforeAdd()
            // The response is cast to Success, so a failure response throws inside the callback
            // and added stays false.
            host.supportFragmentManager.beginTransaction().replace(CONTAINER, (response as LandaZoResponse.Success).data).commit()
            added = true
        }
        waitUntil { added }
        return host
    }

    private fun banner(host: Host): ViewGroup = host.findViewById(R.id.landazo_core_publisher_ad_view)

    /**
     * Searches only the rows the RecyclerView has attached; first() throws if no shown text in any
     * row matches.
     */
    private fun row(host: Host, text: String): View =
        host.findViewById<RecyclerView>(R.id.landazo_core_recycler_view).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
        }

    /**
     * Opens the row's more menu, waits for the alert dialog to show, and clicks the item at the
     * given index.
     */
    private fun menu(host: Host, text: String, item: Int) {
        row(host, text).findViewById<View>(R.id.landazo_core_more_comments).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
        idle()
    }

    private fun confirm() {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Walks the view tree depth first and skips every view that is not shown, with its whole
     * subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(host: Host) = texts(host.findViewById<View>(CONTAINER))

    /**
     * The lazy match takes the first ranks_down and ranks_up after the id, in that order; the
     * result is swapped to (up, down), so `"ranks_down":0,"ranks_up":1` gives (1, 0). It throws if
     * there is no match.
     */
    private fun rank(id: String): Pair<Int, Int> =
        Regex("\"id\":\"$id\".*?\"ranks_down\":(\\d+),\"ranks_up\":(\\d+)").find(read().toString())!!.destructured
            .let { (down, up) -> up.toInt() to down.toInt() }

    /**
     * Reads as client "reader": oldest first, up to 50 comments, with replies to depth 2.
     */
    private fun read(): JsonObject = call("POST", "conversation/read", json("""{"sort_by":"oldest","count":50,"depth":2}"""), SPOT, "reader")

    /**
     * Each author posts as its own client, "reader-" plus the name; with a token the post belongs
     * to that token's user. Returns the new comment's id.
     */
    private fun comment(name: String, text: String, spot: String = SPOT, token: String? = null): String =
        call("POST", "conversation/comment", json("""{"content":[{"type":"text","text":"$text"}],"metadata":{"display_name":"$name"}}"""),
            spot, "reader-$name", token).get("id").asString

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    companion object {
        private const val SPOT = "default"
        /**
         * One generated id, shared by Host and every helper, that no resource id uses.
         */
        private val CONTAINER = View.generateViewId()
    }
}
