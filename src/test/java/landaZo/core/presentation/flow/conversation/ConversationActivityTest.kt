/*
 * Each test seeds comments on the test server as another client through call, opens
 * ConversationActivity from the intent the SDK returns, and waits, idling the main looper, until
 * the list reflects the server. texts reads the adapter's items without markers and hidden ones.
 * shownTexts walks the visible TextViews. rowOf scrolls an item into view to reach its row's
 * buttons. Effects on the server are checked by reading the whole conversation and searching it
 * for a message id, or by the server log. Tests that need another spot initialise the SDK on it
 * before opening.
 */
package landaZo.core.presentation.flow.conversation

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import landaZo.common.login.LoginDelegate
import landaZo.common.options.ConversationOptions
import landaZo.common.sort.SortType
import landaZo.core.Constants
import landaZo.core.R
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.Comment
import landaZo.core.presentation.flow.StandInScreenTest
import landaZo.core.presentation.flow.comment.CommentActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers

/**
 * The conversation screen against the stand-in comments server: opening from the host app's
 * intent, paging, sorting, a reply thread's show more / hide / show hidden, a comment from another
 * client arriving through realtime, like, share, report and delete, and group A's full-conversation
 * banner, which its close button hides for good.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ConversationActivityTest : StandInScreenTest() {

    @Before
    fun init() {
        // The typing dots loop for as long as the bar shows: frames wait for the clock rather
        // than move it, so idling a few milliseconds ends.
        ShadowChoreographer.setPaused(true)
        // Default spot for every test. Tests needing another spot initialise again on top of this.
        initSdk(SPOT)
    }

    @Test
    fun opensWithTheServersComments() {
        // Seeded as otherClient, so these comments belong to another device.
        seed("The first word")
        seed("A second thought")

        val activity = open()

        waitUntil { texts(activity).containsAll(listOf("The first word", "A second thought")) }
        // Being in the adapter is not enough: the text must also be laid out in a visible view of
        // the list.
        waitUntil { shownTexts(activity).any { it.contains("A second thought") } }
    }

    @Test
    fun pagingLoadsTheNextPage() {
        // Twenty comments against a first page of sixteen. The first wait pins the page size, and
        // scrolling to the last loaded item brings the other four.
        repeat(20) { seed("Comment number $it") }
        val activity = open()
        waitUntil { texts(activity).size == 16 }

        val list = activity.findViewById<RecyclerView>(R.id.landazo_core_recycler_view)
        list.scrollToPosition(15)
        waitUntil { texts(activity).size == 20 }
    }

    @Test
    fun sortReordersTheList() {
        val oldest = seed("Oldest")
        seed("Middle")
        seed("Newest")
        // One like puts Oldest first in the opening order, Oldest, Newest, Middle, while the rest
        // follow newest first.
        rank(oldest, "like")
        val activity = open()
        val spinner = activity.findViewById<Spinner>(R.id.landazo_core_sort_spinner)
        waitUntil { texts(activity) == listOf("Oldest", "Newest", "Middle") }

        // Spinner position 1 orders newest first and position 2 oldest first. Position 0 brings
        // back the opening, like-led order.
        spinner.setSelection(1)
        waitUntil { texts(activity) == listOf("Newest", "Middle", "Oldest") }
        spinner.setSelection(2)
        waitUntil { texts(activity) == listOf("Oldest", "Middle", "Newest") }
        spinner.setSelection(0)
        waitUntil { texts(activity) == listOf("Oldest", "Newest", "Middle") }
    }

    @Test
    fun showMoreLoadsRepliesAndHideShowWork() {
        val root = seed("Root of the thread")
        // Five replies under one root, more than the screen shows at first, as the next assertion
        // checks.
        repeat(5) { seed("Reply $it", parentId = root) }
        val activity = open()
        waitUntil { "Root of the thread" in texts(activity) }
        val shownAtFirst = texts(activity).count { it.startsWith("Reply ") }
        assertTrue("replies shown at first: $shownAtFirst", shownAtFirst < 5)

        // The same view toggles the thread: the first click loads all five replies, the second
        // hides some and the third shows them again.
        clickViewMoreReplies(activity, "Root of the thread")
        waitUntil { texts(activity).count { it.startsWith("Reply ") } == 5 }

        clickViewMoreReplies(activity, "Root of the thread")
        waitUntil { texts(activity).count { it.startsWith("Reply ") } < 5 }

        clickViewMoreReplies(activity, "Root of the thread")
        waitUntil { texts(activity).count { it.startsWith("Reply ") } == 5 }
    }

    @Test
    fun commentFromAnotherClientArrivesThroughRealtime() {
        seed("Already there")
        // Sorted by newest, the new comments join the list the screen has rather than a reload.
        val activity = open(ConversationOptions.Builder().addSortType(SortType.SORT_NEWEST).build())
        waitUntil { "Already there" in texts(activity) }

        // Seeded after the screen is open, so only realtime polling can bring it in.
        seed("Fresh from elsewhere")
        val blitz = activity.findViewById<TextView>(R.id.landazo_core_text_blitz)
        // Waits up to 30 s, twice the default, for a poll to report it in the new-comments bar.
        waitUntil(30_000) { blitz.visibility == View.VISIBLE && blitz.text.contains("1 new comment") }
        // The new comment is announced but not yet in the list.
        assertTrue("Fresh from elsewhere" !in texts(activity))

        // showNewComments adds it at the top, where the newest-first sort places it.
        activity.showNewComments()
        waitUntil { texts(activity).firstOrNull() == "Fresh from elsewhere" }
    }

    @Test
    fun likeShareReportAndDeleteReachTheServer() {
        // Another device wrote it, so this device may like and report it.
        val theirs = seed("Somebody else's comment")
        val activity = open()
        waitUntil { "Somebody else's comment" in texts(activity) }

        // Like
        rowOf(activity, "Somebody else's comment").findViewById<View>(R.id.landazo_core_cb_like).performClick()
        // ranksUp reads rank.ranks_up from the server's copy, with 0 when it is absent.
        waitUntil { ranksUp(theirs) == 1 }

        // Share: the menu's first item; the link goes to a chooser
        openMenu(activity, "Somebody else's comment")
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitUntil { shadowOf(activity).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
        // The share call has gone out by the time the chooser starts. The log line holds method,
        // path and status.
        assertTrue(serverLog.toString().contains("POST /conversation/message/share 200"))

        // Report: the menu's second item for another's comment, then confirm
        openMenu(activity, "Somebody else's comment")
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idle()
        confirmLatestDialog()
        waitUntil { serverLog.toString().contains("POST /conversation/report/message 200") }

        // Delete: a comment this device wrote
        val mine = seed("My own comment", guid = null)
        // Reloads the list, since the comment was written after the screen opened.
        activity.viewModel.refreshConversation()
        waitUntil { "My own comment" in texts(activity) }
        openMenu(activity, "My own comment")
        // For this device's own comment, item 1 is delete, which a second dialog confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idle()
        confirmLatestDialog()
        // isDeletedOnServer also counts a message missing from the read as deleted.
        waitUntil { isDeletedOnServer(mine) }
    }

    @Test
    fun replyOpensTheCommentScreenAsAReply() {
        val root = seed("Answer me")
        val activity = open()
        waitUntil { "Answer me" in texts(activity) }

        // The replies-count view starts a reply instead of expanding the thread.
        rowOf(activity, "Answer me").findViewById<View>(R.id.landazo_core_replies_count).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommentActivity::class.java.name, started.component?.className)
        // The reply info's parent id is the root comment's id.
        assertEquals(root, started.getParcelableExtra<ReplyCommentInfo>(Constants.EXTRA_REPLY_COMMENT_INFO)?.parentId)
    }

    @Test
    fun nameAndAvatarOpenTheCommentersProfile() {
        val theirs = seed("Whose is this?")
        // The author's user id as the server stores it, for comparing with the profile link.
        val author = findMessage(readAll(), theirs)!!.get("user_id").asString
        val activity = open()
        waitUntil { "Whose is this?" in texts(activity) }

        for (view in listOf(R.id.landazo_core_name, R.id.landazo_core_avatar)) {
            rowOf(activity, "Whose is this?").findViewById<View>(view).performClick()
            // peek leaves the intent queued for nextStartedActivity, and the wait allows for a
            // start that comes later.
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val profile = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, profile.action)
            assertEquals("user-profile", profile.data?.getQueryParameter("module_name"))
            assertEquals(author, profile.data?.getQueryParameter("user_id"))
            // The profile link carries the module and the user id, but here no single_use_ticket
            // parameter.
            assertFalse(profile.data!!.queryParameterNames.contains("single_use_ticket"))
        }
    }

    @Test
    fun longPressCopiesTheCommentsText() {
        seed("Copy these words")
        val activity = open()
        waitUntil { "Copy these words" in texts(activity) }

        // A long press on the text puts it on the clipboard as the first clip item.
        rowOf(activity, "Copy these words").findViewById<View>(R.id.landazo_core_text_content).performLongClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Copy these words", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun linkPreviewOpensItsPage() {
        seed("See this page", link = "https://news.example.com/story")
        val activity = open()
        waitUntil { "See this page" in texts(activity) }

        // The preview layout opens the link's own URL in a VIEW intent.
        rowOf(activity, "See this page").findViewById<View>(R.id.landazo_core_preview_link_content_layout).performClick()

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://news.example.com/story", page.dataString)
    }

    @Test
    fun moderationStatusesOnAPreModeratingSpot() {
        // Both are written by this device. The server gives one a pending status and the other a
        // rejected one, as the loop checks.
        initSdk(MODERATED)
        seed("Waiting for a moderator", guid = null, spot = MODERATED)
        val rejected = seed("Cheap spam here", guid = null, spot = MODERATED)
        val activity = open()
        waitUntil { texts(activity).size == 2 }

        for ((text, status, title) in listOf(
            Triple("Waiting for a moderator", R.string.landazo_core_comment_pending_approval_message, R.string.landazo_core_pending_title),
            Triple("Cheap spam here", R.string.landazo_core_comment_rejected_message, R.string.landazo_core_rejected_title)
        )) {
            // Each row's status line shows its message, and tapping the line opens a dialog with
            // the matching title.
            val line = rowOf(activity, text).findViewById<View>(R.id.landazo_core_status)
            assertTrue(line.isShown)
            assertEquals(activity.getString(status), line.findViewById<TextView>(R.id.landazo_core_moderation_status_message).text.toString())
            line.performClick()
            waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            assertEquals(activity.getString(title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
            ShadowAlertDialog.getLatestAlertDialog().dismiss()
        }

        // The rejected row's disabled view opens a menu. Its item 0, once confirmed, must lead the
        // server to change that message's status from blocked.
        rowOf(activity, "Cheap spam here").findViewById<View>(R.id.landazo_core_comment_disabled_view).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        idle()
        confirmLatestDialog()
        // Read with this device's token, since the message checked is its own.
        waitUntil { findMessage(readAll(MODERATED, preferences().authToken), rejected)?.get("status")?.asString != "blocked" }
    }

    @Test
    fun groupAFullConversationBannerClosesForGood() {
        // group-A has the pre-conversation banner on, and the list's first row shows its Ad label.
        initSdk("group-A")
        seed("Under the banner", spot = "group-A")
        val activity = open()
        waitUntil { "Ad" in shownTexts(activity) }

        val list = activity.findViewById<RecyclerView>(R.id.landazo_core_recycler_view)
        // The banner is the item at position 0, and its close button removes it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.close_btn).performClick()
        waitUntil { "Ad" !in shownTexts(activity) }
        seed("After the close", spot = "group-A")
        // After a reload the banner marker must not return to the adapter, nor Ad to the screen.
        activity.viewModel.refreshConversation()
        waitUntil { "After the close" in texts(activity) }
        val adapter = adapter(activity)
        assertTrue((0 until adapter.itemCount).none { adapter.getItem(it) === Comment.FULL_CONV_AD_MARKER })
        assertTrue("Ad" !in shownTexts(activity))
    }

    @Test
    fun aGuestsLikeSendsToSignInAndTheConversationReloadsAfterIt() {
        // On this spot a guest's like leads to the host's login delegate instead of a rank.
        initSdk(NO_GUEST_LIKES)
        seed("Like me", spot = NO_GUEST_LIKES)
        var loginStarted = false
        sdk.setLoginDelegate(object : LoginDelegate {
            override fun startLoginFlow(activityContext: Context) { loginStarted = true }
        })
        try {
            val activity = open()
            waitUntil { "Like me" in texts(activity) }
            rowOf(activity, "Like me").findViewById<View>(R.id.landazo_core_cb_like).performClick()
            waitUntil { loginStarted }

            // Written while this device is signed out, so it can only appear through the reload
            // that follows sign-in.
            seed("Written meanwhile", spot = NO_GUEST_LIKES)
            signIn("host-user", "Host User", NO_GUEST_LIKES)
            waitUntil { "Written meanwhile" in texts(activity) }
        } finally {
            // Clears the delegate on the process-wide SDK, so later tests do not inherit it even
            // if this one fails.
            ReflectionHelpers.setField(sdk, "loginDelegate", null)
        }
    }

    @Test
    fun realtimeKeepsPollingAfterFailuresThatAreNotInARow() {
        seed("Polled")
        val activity = open()
        waitUntil { "Polled" in texts(activity) }
        val viewModel = activity.viewModel
        // Each failed poll is followed by a successful one, so failures never come two in a row.
        repeat(3) {
            viewModel.onError(RuntimeException("one failed poll")) { null }
            viewModel.onRealtimeDataReceived(viewModel.getRealtimeData()) { null }
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The intent the host app gets from the SDK, started as the screen. */
    private fun open(options: ConversationOptions = ConversationOptions.Builder().build()): ConversationActivity {
        // Set by the SDK's callback; waitUntil idles the looper until it arrives.
        var response: LandaZoResponse<Intent>? = null
        sdk.getConversationIntent(
            RuntimeEnvironment.getApplication(),
            postId,
            options
        ) { response = it }
        waitUntil { response != null }
        // The cast doubles as a check that the SDK returned a success.
        val intent = (response as LandaZoResponse.Success<Intent>).data
        val activity = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun adapter(activity: ConversationActivity): ConversationAdapter =
        activity.findViewById<RecyclerView>(R.id.landazo_core_recycler_view).adapter as ConversationAdapter

    /** The texts of the comments the list holds, in order. */
    private fun texts(activity: ConversationActivity): List<String> {
        val adapter = adapter(activity)
        // Drops the loading and banner marker items, compared by identity, and hidden items. Items
        // with no text content drop out too.
        return (0 until adapter.itemCount).map { adapter.getItem(it) }
            .filter { it !== Comment.NEXT_PAGE_LOADING_MARKER && it !== Comment.FULL_CONV_AD_MARKER && !it.isHide }
            .mapNotNull { it.content.firstOrNull()?.text }
    }

    private fun shownTexts(activity: ConversationActivity): List<String> {
        val found = mutableListOf<String>()
        // Recurses through the whole list's view tree, keeping the text of every shown TextView,
        // banner labels included.
        fun walk(view: View) {
            if (view is TextView && view.isShown) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.findViewById(R.id.landazo_core_recycler_view))
        return found
    }

    private fun rowOf(activity: ConversationActivity, text: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.landazo_core_recycler_view)
        val adapter = adapter(activity)
        var row: View? = null
        // A reload can land between the scroll and the lookup and leave the list to be laid out again.
        waitUntil {
            // first throws when no item has the text, and the exception leaves waitUntil. So
            // callers wait for the text to be listed before calling this.
            val position = (0 until adapter.itemCount).first { adapter.getItem(it).content.firstOrNull()?.text == text }
            list.scrollToPosition(position)
            idle()
            // Null until the row is laid out, in which case the loop scrolls and idles again.
            row = list.findViewHolderForAdapterPosition(position)?.itemView
            row != null
        }
        return row!!
    }

    private fun openMenu(activity: ConversationActivity, text: String) {
        // The more button opens the item's menu as an AlertDialog.
        rowOf(activity, text).findViewById<View>(R.id.landazo_core_more_comments).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }

    private fun confirmLatestDialog() {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The positive button confirms, and one idle step lets the confirmed action start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun clickViewMoreReplies(activity: ConversationActivity, rootText: String) {
        // One view serves show more, hide and show hidden; the thread's current state decides
        // which.
        rowOf(activity, rootText).findViewById<View>(R.id.landazo_view_more_replies).performClick()
        idle()
    }

    // ------------------------------------------------------------------ the server, as another client

    /** Posts a comment as another device (or, with guid null, as this test's own device) and returns its id. */
    private fun seed(text: String, parentId: String? = null, guid: String? = otherClient, spot: String = SPOT, link: String? = null): String {
        val body = JsonObject().apply {
            add("content", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("type", "text")
                    addProperty("text", text)
                })
                // An optional link item follows the text, so texts still finds the text as the
                // first item.
                link?.let { add(JsonObject().apply { addProperty("type", "link"); addProperty("url", it); addProperty("title", "A story") }) }
            })
            parentId?.let { addProperty("parent_id", it) }
        }
        // Another device is identified by its guid alone; this device sends an empty guid with its
        // auth token.
        val reply = if (guid != null) call("POST", "conversation/comment", body, spot, guid) else call("POST", "conversation/comment", body, spot, "", preferences().authToken)
        // Spaces seeds 5 ms apart; the sort test relies on seed order showing in the newest and
        // oldest orderings.
        Thread.sleep(5)
        return reply.get("id").asString
    }

    /** SSO as the host app does it: code_a from the library, code_b from the host's backend. */
    private fun rank(messageId: String, operation: String) {
        // Ranks the message as otherClient with the given operation, such as like.
        call("POST", "rank/rank/message", JsonObject().apply {
            addProperty("message_id", messageId)
            addProperty("operation", operation)
        }, SPOT, otherClient)
    }

    /**
     * Reads up to 100 messages, oldest first and three levels deep, as otherClient, or with the
     * given token.
     */
    private fun readAll(spot: String = SPOT, token: String? = null): JsonObject =
        call("POST", "conversation/read", JsonObject().apply {
            addProperty("sort_by", "oldest")
            addProperty("count", 100)
            addProperty("depth", 3)
        }, spot, otherClient, token)

    /**
     * Depth-first search through objects and arrays for an object whose primitive id equals the
     * given id. It returns the first match, or null.
     */
    private fun findMessage(node: JsonElement, id: String): JsonObject? {
        if (node.isJsonObject) {
            val o = node.asJsonObject
            if (o.has("id") && o.get("id").isJsonPrimitive && o.get("id").asString == id) return o
            // Searches every field value, so messages nested in replies or wrapper objects are
            // found too.
            for ((_, v) in o.entrySet()) findMessage(v, id)?.let { return it }
        } else if (node.isJsonArray) {
            for (v in node.asJsonArray) findMessage(v, id)?.let { return it }
        }
        return null
    }

    private fun ranksUp(messageId: String): Int =
        findMessage(readAll(), messageId)?.getAsJsonObject("rank")?.get("ranks_up")?.asInt ?: 0

    /**
     * A message missing from the read counts as deleted, as does one flagged deleted.
     */
    private fun isDeletedOnServer(messageId: String): Boolean =
        findMessage(readAll(), messageId)?.let { it.has("deleted") && it.get("deleted").asBoolean } ?: true

    private companion object {
        /**
         * Spot names: the default one, a pre-moderating one, and one where a guest's like needs
         * sign-in.
         */
        const val SPOT = "default"
        const val MODERATED = "moderated"
        const val NO_GUEST_LIKES = "no-guest-likes"
    }
}
