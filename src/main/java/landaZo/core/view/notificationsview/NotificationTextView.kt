/*
 * Shows a notification as one styled line: the user name in bold, then a string resource, then the
 * article title in a secondary color. That color is resolved once at construction from a theme
 * attribute, with steel grey as the fallback. setNotificationText rebuilds the spannable text for
 * each notification it is given.
 */
package landaZo.core.view.notificationsview

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import landaZo.core.R
import landaZo.core.domain.model.Notification

class NotificationTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

  private var articleTextColor =
      ContextCompat.getColor(context, R.color.landazo_core_steel_grey)

  init {
    // The property initializer runs first, so the steel grey set there is replaced by the
    // theme-resolved color.
    articleTextColor = getColorFromCustomAttr()
  }

  fun setNotificationText(notification: Notification) {
    setText(getNotificationMessageStringBuilder(notification), TextView.BufferType.SPANNABLE)
  }

  private fun getNotificationMessageStringBuilder(notification: Notification): SpannableStringBuilder {
    val preposition =
        context.getString(R.string.landazo_core_reply_notification_message)
    val articleTitleSpannable = SpannableString(notification.articleTitle)
    // The color span covers the whole title and is attached before the title is appended, so it
    // moves with the title into the builder.
    articleTitleSpannable.setSpan(
        ForegroundColorSpan(articleTextColor),
        0, notification.articleTitle.length,
        0
    )
    // The parts are joined with single spaces. A four-character user name, for example, occupies
    // indices 0 to 4, and everything after that is the preposition and title.
    val spannableStringBuilder = SpannableStringBuilder().append(notification.userName).append(" ")
        .append(preposition).append(" ").append(articleTitleSpannable)

    // Bold covers exactly the user name, from 0 to its length.
    spannableStringBuilder.setSpan(
        StyleSpan(Typeface.BOLD), 0, notification.userName.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    // This range runs from the end of the user name to the end of the text.
    spannableStringBuilder.setSpan(
        StyleSpan(Typeface.NORMAL), notification.userName.length,
        spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    return spannableStringBuilder
  }

  private fun getColorFromCustomAttr(): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(R.attr.landazo_core_notification_secondary_text_color, typedValue, true)
    // With references resolved, data holds the color value. A fresh TypedValue keeps data at 0
    // when the attribute is not found, and a fully transparent color also reads as 0, so both
    // cases fall back to steel grey.
    var extractedColor = typedValue.data
    if (extractedColor == 0) extractedColor = ContextCompat.getColor(context, R.color.landazo_core_steel_grey)
    return extractedColor
  }
}
