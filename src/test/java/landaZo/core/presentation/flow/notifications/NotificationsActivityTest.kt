/*
 * Seeds the server through call before NotificationsActivity opens. The seed is a comment posted
 * with this device's token, a reply to it under a display name, and a like on it from otherClient.
 * The test then matches the rows in the screen's RecyclerView against the array that GET
 * notifications returns for this device's token, both after a tap and after a fresh read from the
 * view model.
 */
package landaZo.core.presentation.flow.notifications

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.presentation.flow.StandInScreenTest
import landaZo.core.view.notificationsview.NotificationTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bell's screen: the notifications the server made when another user replied to and liked this
 * device's comment, and a tap marking one read on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NotificationsActivityTest : StandInScreenTest() {

    @Before
    fun init() = initSdk("default")

    @Test
    fun listsTheReplyAndLikeAndATapMarksItRead() {
        // Passing the device's auth token makes comment() post with an empty client name, so this
        // comment belongs to the device's user.
        val mine = comment("My comment", token = preferences().authToken)
        // Without a token the reply is posted by otherClient; its nickname becomes metadata
        // display_name, the text the rows later begin with.
        comment("A reply to you", parentId = mine, nickname = "Bea")
        call("POST", "rank/rank/message", JsonObject().apply {
            addProperty("message_id", mine)
            addProperty("operation", "like")
        }, "default", otherClient)

        val intent = startedBy { NotificationsActivity.start(it, postId, LandaZoThemeParams.DEFAULT_THEME_PARAMS) }
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.landazo_core_notifications_list)
        // Two rows are expected, one for the reply and one for the like.
        waitUntil { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        val rows = (0 until 2).map { list.getChildAt(it) }
        rows.forEach {
            assertTrue(it.findViewById<NotificationTextView>(R.id.landazo_core_notification_message).text.startsWith("Bea "))
        }
        assertEquals(2, unread())

        // Tapping the first row must shrink the server's notifications array from 2 to 1.
        rows[0].performClick()
        waitUntil { unread() == 1 }

        // The list read again replaces the rows rather than adding to them.
        ViewModelProvider(activity)[NotificationsViewModel::class.java].readNotifications()
        settle()
        // After the re-read the row count must equal the server count (1), not the earlier 2 plus
        // the new rows.
        assertEquals(unread(), list.adapter!!.itemCount)
    }

    /**
     * Size of the notifications array the server returns for this device's token, asked for with
     * an empty client name.
     */
    private fun unread(): Int =
        call("GET", "notifications", null, "default", "", preferences().authToken).getAsJsonArray("notifications").size()

    private fun comment(text: String, parentId: String? = null, nickname: String? = null, token: String? = null): String {
        val body = JsonObject().apply {
            add("content", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("type", "text")
                    addProperty("text", text)
                })
            })
            // parent_id and metadata are added only when given, so a top-level comment has
            // neither.
            parentId?.let { addProperty("parent_id", it) }
            nickname?.let { add("metadata", JsonObject().apply { addProperty("display_name", it) }) }
        }
        // With no token the post goes out as otherClient; with a token the client name is empty
        // and the token identifies the poster. Returns the new comment's id.
        return call("POST", "conversation/comment", body, "default", if (token == null) otherClient else "", token).get("id").asString
    }
}
