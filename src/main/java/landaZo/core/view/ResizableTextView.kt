package landaZo.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.text.HtmlCompat.fromHtml
import java.util.concurrent.atomic.AtomicBoolean
import landaZo.core.R
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.utils.configureUrlClicks

/**
 * In charge of displaying a comment text with a read more link if the comment content is too long.
 * Implemented by inheriting textView and overriding some of its functions:
 * 1. Overriding performClick to prevent gaining click events when resize button ("Read more") is clicked.
 * 2. setResizableText() function - Allows to set text with "Read more" / "Read less" option.
 */
@SuppressLint("AppCompatCustomView")
internal class ResizableTextView : TextView {
	companion object {
		const val MAX_LINES_FOR_CONVERSATION = 16
		const val MAX_LINES_FOR_PRE_CONVERSATION = 4
	}
    @JvmOverloads
    constructor (context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attributeSet, defStyleAttr)

    init {
        movementMethod = LinkMovementMethod.getInstance()
        maxLines = MAX_LINES_FOR_CONVERSATION
    }

    /**
     * Set when the resize button is clicked, so that performClick can swallow that click
     * instead of passing it on as a click on the whole view.
     */
    private val isResizeButtonClicked = AtomicBoolean()

    private val collapsedLabel: String = context.getString(R.string.landazo_core_read_more)
    private val expandedLabel: String = context.getString(R.string.landazo_core_read_less)

    private var availableLines: Int = MAX_LINES_FOR_PRE_CONVERSATION
    private var isViewCollapsed = true
    private var sourceText = ""

    /**
     * One more than the longer label, so the trim leaves room for either label plus the added
     * separator.
     */
    private val charsToReplace = Math.max(collapsedLabel.length, expandedLabel.length) + 1

    private val resizeButtonTextColor = ContextCompat.getColor(context, R.color.landazo_core_dark_sky_blue)

    var landaZoErrorHandler: LandaZoErrorHandler? = null

    private var isViewCollapsedChangedListener: ((isCollapsed: Boolean) -> Unit)? = null

    fun setIsViewCollapsedChangedListener(listener: (isCollapsed: Boolean) -> Unit) {
        isViewCollapsedChangedListener = listener
    }

    private fun toggleIsViewCollapsed() {
        isViewCollapsed = !isViewCollapsed
        isViewCollapsedChangedListener?.invoke(isViewCollapsed)
    }

    override fun performClick(): Boolean {
        return if (isResizeButtonClicked.getAndSet(false)) {
            true
        } else {
            super.performClick()
        }
    }

    fun setResizableText(
        inputText: String,
        isTextFromPreConv: Boolean,
        onClickOnUrl: ((String) -> Unit)? = null
    ) {
        availableLines =
            if (isTextFromPreConv) MAX_LINES_FOR_PRE_CONVERSATION else MAX_LINES_FOR_CONVERSATION
        // maxLines is set before the text so lineCount is measured against the new limit.
        maxLines = availableLines
        setResizableText(inputText, onClickOnUrl)
    }

    fun setResizableText(
        inputText: String,
        textMaxLines: Int,
        onClickOnUrl: ((String) -> Unit)? = null
    ) {
        availableLines = textMaxLines
        maxLines = availableLines
        setResizableText(inputText, onClickOnUrl)
    }

    private fun setResizableText(
        inputText: String,
        onClickOnUrl: ((String) -> Unit)?
    ) {
        // Cleared first so a resize click left over from earlier text cannot swallow the next real
        // click on the view.
        isResizeButtonClicked.set(false)
        // Newlines become <br/> because the text is parsed as HTML, which would otherwise collapse
        // them into spaces.
        sourceText = inputText.replace("\n", "<br/>")
        isViewCollapsed = true
        val string = SpannableString(fromHtml(sourceText, FROM_HTML_MODE_LEGACY))
        Linkify.addLinks(string, Linkify.WEB_URLS)
        setText(string, BufferType.SPANNABLE)
        // lineCount is 0 until a layout exists, e.g. on first bind, so the line check is retried
        // after the next layout pass via post.
        if (lineCount > 0) {
            if (lineCount > availableLines) {
                modifyText(isViewCollapsed, availableLines, onClickOnUrl)
            } else {
                configureUrlClicksIfNeeded(onClickOnUrl)
            }
        } else {
            post {
                if (lineCount > availableLines) {
                    modifyText(isViewCollapsed, availableLines, onClickOnUrl)
                }
            }
            // URL click handling is set up here on the deferred path; on the immediate path it is
            // set up by setClickableParts when the text is cut, and directly when it is not.
            configureUrlClicksIfNeeded(onClickOnUrl)
        }
    }

    private fun modifyText(
        isCollapsed: Boolean,
        lines: Int,
        onClickOnUrl: ((String) -> Unit)?
    ) {
        val resizeButtonLabel = getResizeButtonLabel()

        val modifiedText: Spanned = if (isCollapsed) {
            // If the label fits beside the last visible line, nothing is trimmed; otherwise the
            // label length plus charsToReplace is cut from the line end to make room for "... "
            // and the label.
            val extraCharsLength = if (paint.measureText(resizeButtonLabel) + layout.getLineWidth(lines - 1) <= width){
                0
            } else{
                resizeButtonLabel.length + charsToReplace
            }
            // The layout offset indexes the rendered text, so the cut is made in the rendered
            // sourceText; the line's visible end leaves out its line break, keeping the label on
            // the last line.
            val lineEndIndex = layout.getLineVisibleEnd(lines - 1)
            val endIndex = lineEndIndex - extraCharsLength

            // An out-of-range endIndex (e.g. negative when the line is shorter than the trim)
            // throws here, and the full text with the label is shown instead.
            try {
                SpannableStringBuilder(fromHtml(sourceText, FROM_HTML_MODE_LEGACY).subSequence(0, endIndex))
                    .append("... $resizeButtonLabel")
            } catch (e: Exception) {
                landaZoErrorHandler?.handleError(
                    e,
                    "Caught exception when collapsing comment text. Full text is: $sourceText"
                )
                fromHtml("$sourceText $resizeButtonLabel", FROM_HTML_MODE_LEGACY)
            }
        } else {
            fromHtml("$sourceText $resizeButtonLabel", FROM_HTML_MODE_LEGACY)
        }
        setClickableParts(modifiedText, resizeButtonLabel, isCollapsed, onClickOnUrl)
    }

    /**
     * private methods
     */

    private fun setClickableParts(str: Spanned, btnText: String, isCollapsed: Boolean, onClickOnUrl: ((String) -> Unit)?) {
        val strText = str.toString()
        val ssb = SpannableStringBuilder(str)
        Linkify.addLinks(ssb, Linkify.WEB_URLS)
        // lastIndexOf is used because the comment body itself may contain the label text; the
        // appended label is always the last occurrence.
        if (strText.contains(btnText)) {
            val i = strText.lastIndexOf(btnText)

            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Set before the toggle so the performClick that follows this span click is
                    // swallowed rather than treated as a click on the whole view.
                    isResizeButtonClicked.set(true)
                    toggleIsViewCollapsed()
                    // isCollapsed is the state when this span was built: collapsed means expand to
                    // unlimited lines, otherwise return to availableLines.
                    if (isCollapsed) {
                        maxLines = Integer.MAX_VALUE
                        modifyText(isViewCollapsed, availableLines, onClickOnUrl)
                    } else {
                        maxLines = availableLines
                        modifyText(isViewCollapsed, availableLines, onClickOnUrl)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resizeButtonTextColor
                }
            }, i, i + btnText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = ssb
        configureUrlClicksIfNeeded(onClickOnUrl)
    }

    private fun configureUrlClicksIfNeeded(onClickOnUrl: ((String) -> Unit)?) {
        if (onClickOnUrl != null) {
            configureUrlClicks(
                onClickOnUrl = onClickOnUrl
            )
        }
    }

    private fun getResizeButtonLabel(): String {
        return if (isViewCollapsed) collapsedLabel else expandedLabel
    }
}
