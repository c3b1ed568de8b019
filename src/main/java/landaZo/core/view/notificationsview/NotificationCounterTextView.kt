/*
 * A text view for a notification count, drawn over a rounded badge. onDraw fills a rounded
 * rectangle, strokes a border over it at the width of a dimension resource, then lets the text
 * view draw the text on top. onSizeChanged stores the badge size and uses half the width as the
 * corner radius, so a square view becomes a circle and a wider one a pill. setBackgroundColor is
 * overridden to recolor only the border.
 */
package landaZo.core.view.notificationsview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import landaZo.core.R

class NotificationCounterTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

  private var cornerRadius: Float = 0f
  private var maxWidthSize: Float = 0f
  private var maxHeightSize: Float = 0f
  private val outerCirclePaint: Paint = Paint()
  private val innerCirclePaint: Paint = Paint()
  private val borderColor: Int by lazy {
    ContextCompat.getColor(
        context, R.color.landazo_core_white)
  }
  private val border: Float =
      context.resources.getDimensionPixelOffset(R.dimen.landazo_core_notification_counter_border)
          .toFloat()
  private val innerRect = RectF(0f, 0f, 0f, 0f)

  init {
    gravity = Gravity.CENTER
    outerCirclePaint.apply {
      style = Paint.Style.STROKE
      strokeWidth = border
      isAntiAlias = true
      // Assigning flags replaces the whole flag set with anti-aliasing alone.
      flags = Paint.ANTI_ALIAS_FLAG
      color = borderColor
    }
    innerCirclePaint.apply {
      style = Paint.Style.FILL
      flags = Paint.ANTI_ALIAS_FLAG
      isAntiAlias = true
      color = ContextCompat.getColor(context, R.color.landazo_core_notification__counter_default)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    maxWidthSize = w.toFloat()
    cornerRadius = maxWidthSize / 2
    // With no text the badge height is taken from the width, so an empty 20x30 view draws a 20x20
    // circle of radius 10. With text, the full height is used.
    maxHeightSize = if (text.isNullOrEmpty()) width.toFloat() else height.toFloat()
  }

  override fun onDraw(canvas: Canvas?) {
    innerRect.right = maxWidthSize
    innerRect.bottom = maxHeightSize
    // The fill is drawn before the stroke so the border stays visible, and super comes last so the
    // text lands on top of both.
    canvas?.drawRoundRect(innerRect, cornerRadius, cornerRadius, innerCirclePaint)
    canvas?.drawRoundRect(innerRect, cornerRadius, cornerRadius, outerCirclePaint)
    super.onDraw(canvas)
  }

  /**
   * The parameter sets the border paint only; the fill color and the view's real background are
   * left unchanged.
   */
  override fun setBackgroundColor(borderColor: Int) {
    outerCirclePaint.color = borderColor
    invalidate()
  }
}
