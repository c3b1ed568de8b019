package landaZo.core.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

internal fun TextView.setHtmlText(html: String) {
    // Legacy mode separates block elements, such as paragraphs, with two line breaks.
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Colours that the html text carries are replaced by the view's own text colour.
 */
internal fun TextView.setForegroundColorSpansAccordingToTextColor() {
    // Plain text becomes a spannable with no spans, so the loop does nothing for it.
    val spannable = SpannableString(text)
    spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java).forEach {
        val start = spannable.getSpanStart(it)
        val end = spannable.getSpanEnd(it)
        val flags = spannable.getSpanFlags(it)
        spannable.removeSpan(it)
        // The range and flags are kept, so only the colour changes. currentTextColor is read now,
        // so a later text colour change leaves these spans as they are.
        spannable.setSpan(ForegroundColorSpan(currentTextColor), start, end, flags)
    }
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * Every url span of the text reports its url to [onClickOnUrl] instead of opening it. A view that
 * has no link movement method of its own asks for one with [setLinkMovementMethod].
 */
internal fun TextView.configureUrlClicks(
    setLinkMovementMethod: Boolean = false,
    onClickOnUrl: (String) -> Unit
) {
    val spannable = SpannableString(text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val flags = spannable.getSpanFlags(urlSpan)
        spannable.removeSpan(urlSpan)
        // Overriding onClick stops the span from opening the url itself. The url is passed on
        // unchanged.
        spannable.setSpan(object : URLSpan(urlSpan.url) {
            override fun onClick(widget: View) {
                onClickOnUrl(url)
            }
        }, start, end, flags)
    }
    setText(spannable, TextView.BufferType.SPANNABLE)
    // Without a link movement method, taps on the spans are not delivered.
    if (setLinkMovementMethod) movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Makes each given part of the text clickable; a part the text lacks is skipped.
 */
internal fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannable = SpannableString(text)
    links.forEach { (link, listener) ->
        val start = text.toString().indexOf(link)
        if (start >= 0) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener.onClick(view)
                }
            }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}
