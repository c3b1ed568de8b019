/*
 * Checks ResizableTextView in a full-width activity: a many-line comment is cut after four lines
 * with "... Read more", and a URL in a short comment reaches the link callback.
 */
package landaZo.core.view

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A comment's text in a laid-out view, as in a list row. */
@RunWith(RobolectricTestRunner::class)
class ResizableTextViewTest {

    /**
     * Each test instance gets its own activity and view, so the texts set in one test do not
     * affect another.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Attached and laid out with a first text, so the view has a width before the tests set their
     * own text.
     */
    private val view = ResizableTextView(activity).also {
        activity.setContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        it.setResizableText("laid out", true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLongCommentOfManyLinesIsCutAfterItsLastShownLine() {
        // Eight lines joined by newlines.
        view.setResizableText((1..8).joinToString("\n") { "line $it" }, true)
        // Idling lets the cut apply after layout.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("line 1\nline 2\nline 3\nline 4... Read more", view.text.toString())
    }

    @Test
    fun aLinkInAShortCommentReachesTheCallback() {
        var tapped: String? = null
        // The lambda is the link callback and receives the tapped URL.
        view.setResizableText("See https://example.org/rules", true) { tapped = it }

        val spans = (view.text as Spanned).getSpans(0, view.text.length, URLSpan::class.java)
        // single() also asserts one URLSpan was made; its onClick must call the callback instead
        // of opening the URL.
        spans.single().onClick(view)
        assertEquals("https://example.org/rules", tapped)
    }
}
