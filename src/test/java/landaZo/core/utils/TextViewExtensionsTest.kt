package landaZo.core.utils

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextViewExtensionsTest {

    @Test
    fun aTappedLinkOfHtmlTextReachesTheCallbackWithItsUrl() {
        val textView = TextView(RuntimeEnvironment.getApplication())
        textView.setHtmlText("Read our <a href=\"https://example.org/rules\">rules</a>")
        var tapped: String? = null
        textView.configureUrlClicks(true) { tapped = it }

        val spans = (textView.text as Spanned).getSpans(0, textView.text.length, ClickableSpan::class.java)
        spans.single().onClick(textView)

        assertEquals("Read our rules", textView.text.toString())
        assertEquals("https://example.org/rules", tapped)
    }

    @Test
    fun countsFromAThousandAreShortenedWithK() {
        assertEquals("999", addKAndToString(999))
        assertEquals("1.5K", addKAndToString(1500))
    }
}
