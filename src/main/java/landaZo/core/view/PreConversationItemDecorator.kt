/*
 * Draws the theme's separator drawable under every visible row of the pre-conversation list,
 * including the last one, and adds no item offsets. The separator is inset by the horizontal
 * activity margin on both sides only when the list clips to its padding.
 */
package landaZo.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import landaZo.core.R

internal class PreConversationItemDecorator(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?
    private val divideMarginLeft: Int
    private val divideMarginRight: Int
    private val bounds = Rect()
    init {
        divideMarginLeft =
            context.resources.getDimensionPixelSize(R.dimen.landazo_core_activity_horizontal_margin)
        divideMarginRight = context.resources.getDimensionPixelSize(R.dimen.landazo_core_activity_horizontal_margin)

        val typedValue = TypedValue()
        // The theme attribute's drawable is used when defined; otherwise the light
        // pre-conversation separator is used.
        val res =
            if (context.theme.resolveAttribute(R.attr.landazo_core_pre_conv_item_separator, typedValue, true)) {
                typedValue.resourceId
            } else {
                R.drawable.landazo_core_separator_light_pre_conversation_items
            }
        divider = ContextCompat.getDrawable(context, res)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider != null) {
            drawDivider(c, parent)
        }
    }

    private fun drawDivider(canvas: Canvas, parent: RecyclerView) {
        if (divider != null) {
            canvas.save()
            val left: Int
            val right: Int

            // Example: width 1080, padding 0 and a 48-pixel margin give left 48 and right 1032;
            // without clipToPadding the separator spans 0 to 1080 with no margin.
            if (parent.clipToPadding) {
                left = parent.paddingLeft + divideMarginLeft
                right = parent.width - parent.paddingRight - divideMarginRight
                canvas.clipRect(
                    left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Bottom edge of the row's decorated bounds, shifted by translationY so the
                // separator follows an animating row; the drawable rises from there by its
                // intrinsic height.
                val dividerBottom = bounds.bottom + child.translationY.roundToInt()
                val dividerTop = dividerBottom - divider.intrinsicHeight
                divider.setBounds(left, dividerTop, right, dividerBottom)
                divider.draw(canvas)
            }
            canvas.restore()
        }
    }
}
