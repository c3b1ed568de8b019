/*
 * Checks three helpers on plain TextViews under Robolectric: HTML text whose link taps reach a
 * callback, expand() sizing a hidden view to its natural height, and number shortening with K.
 */
package landaZo.core.utils

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextViewExtensionsTest {

    @Test
    fun aTappedLinkOfHtmlTextReachesTheCallbackWithItsUrl() {
        val textView = TextView(RuntimeEnvironment.getApplication())
        textView.setHtmlText("Read our <a href=\"https://example.org/rules\">rules</a>")
        var tapped: String? = null
        // true turns link handling on; the lambda receives the tapped URL.
        textView.configureUrlClicks(true) { tapped = it }

        val spans = (textView.text as Spanned).getSpans(0, textView.text.length, ClickableSpan::class.java)
        // single() also asserts the HTML produced exactly one clickable span; onClick is called
        // directly rather than through a touch.
        spans.single().onClick(textView)

        // The tags are dropped and only the link text remains.
        assertEquals("Read our rules", textView.text.toString())
        assertEquals("https://example.org/rules", tapped)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCollapsedTextExpandsToTheHeightItTakesAtItsParentsWidth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 120 words guarantee wrapping, and GONE makes expand start from a collapsed view.
        val textView = TextView(activity).apply { text = "word ".repeat(120); visibility = View.GONE }
        activity.setContentView(FrameLayout(activity).apply { addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) })
        // Running the main looper lays out the parent, so its width is known before expand
        // measures.
        shadowOf(Looper.getMainLooper()).idle()

        textView.expand()
        val target = textView.measuredHeight
        // Re-measures at exactly the parent's width with unbounded height, which gives the height
        // the text needs; expand must have reached the same value.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec((textView.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        assertEquals(textView.measuredHeight, target)
        // Guards against a pass where the text fit on one line.
        assertTrue(textView.lineCount > 1)
    }

    @Test
    fun countsFromAThousandAreShortenedWithK() {
        assertEquals("999", addKAndToString(999))
        // 1500 becomes "1.5K", while 999 is below the threshold and stays plain.
        assertEquals("1.5K", addKAndToString(1500))
    }
}
