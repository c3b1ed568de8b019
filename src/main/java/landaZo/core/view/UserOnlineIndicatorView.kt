/*
 * Draws a status dot as two concentric filled circles: an outer disc, white unless changed through
 * setOuterStrokeColor, under a green inner disc. onSizeChanged caches the center and both radii,
 * so onDraw only switches the shared paint color and draws. Until a size arrives every radius is
 * zero and nothing visible is drawn.
 */
package landaZo.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import landaZo.core.R
import kotlin.math.min

@SuppressLint("ViewConstructor")
internal class UserOnlineIndicatorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val paint = Paint().apply {
    isAntiAlias = true
    style = Paint.Style.FILL
  }
  private var centerX: Float = 0f
  private var centerY: Float = 0f
  private var outerRadius: Float = 0f
  private var innerRadius: Float = 0f

  private val innerColor: Int
  private var outerColor: Int

  init {
    innerColor = ContextCompat.getColor(context, R.color.landazo_core_medium_green)
    outerColor = ContextCompat.getColor(context, R.color.landazo_core_white)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    centerX = width / 2f
    centerY = height / 2f
    // The radius comes from the shorter side so the circle always fits. For example, a 40x30 view
    // gets center (20, 15), outer radius 15 and inner radius 9.
    outerRadius = min(w, h) / 2f
    innerRadius = (outerRadius * INNER_RADIUS_COEFFICIENT)
    super.onSizeChanged(w, h, oldw, oldh)
  }

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    val save = canvas?.save()
    // One paint serves both circles, so its color must be set before each draw. The inner disc
    // goes second so it covers the middle of the outer one and leaves a ring.
    paint.color = outerColor
    canvas?.drawCircle(centerX, centerY, outerRadius, paint)
    paint.color = innerColor
    canvas?.drawCircle(centerX, centerY, innerRadius, paint)
    if (save != null) canvas?.restoreToCount(save)
  }

  fun setOuterStrokeColor(@ColorInt outerColor: Int) {
    this.outerColor = outerColor
    // Only the color changes, so a redraw is enough and no new layout or size pass is needed.
    invalidate()
  }

  companion object {
    private const val INNER_RADIUS_COEFFICIENT = 0.6f
  }
}
