/*
 * Checks that a reply notification reads "{name} replied to your comment on {title}". A long user
 * name is used, and the one normal-style span must start right after the name and run to the end
 * of the text.
 */
package landaZo.core.view.notificationsview

import android.app.Activity
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import landaZo.core.domain.model.Notification
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationTextViewTest {

    @Test
    fun aUserNameLongerThanTheTitleAndPrepositionIsBoldAndTheRestPlain() {
        val view = NotificationTextView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val name = "Maximilian Alexander Bartholomew Jones"
        // The fifth argument is the name and the sixth the title that ends the sentence; "reply"
        // selects the wording "replied to your comment on".
        view.setNotificationText(Notification("e", "reply", "c", "", name, "News", "", "m", 0L, false))

        val text = view.text as Spanned
        assertEquals("$name replied to your comment on News", text.toString())
        val normal = text.getSpans(0, text.length, StyleSpan::class.java).single { it.style == Typeface.NORMAL }
        // For this 38-character name the text is 70 long, so the plain span must be 38 to 70 and
        // the name alone lies outside it.
        assertEquals(name.length to text.length, text.getSpanStart(normal) to text.getSpanEnd(normal))
    }
}
