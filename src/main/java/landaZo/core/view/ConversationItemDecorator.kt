/*
 * Spaces and separates the rows of the conversation list by view type. getItemOffsets gives
 * hidden-comment and loader rows no space, replies only space below, and other rows space above
 * and below. onDraw paints the theme's separator along the bottom edge of each visible row, except
 * where the row ends the list, is a loader, or is followed by a reply, loader or hidden comment,
 * so a comment and its replies read as one block.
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
import landaZo.core.presentation.flow.conversation.ConversationAdapter.Companion.ITEM_HIDDEN_COMMENT
import landaZo.core.presentation.flow.conversation.ConversationAdapter.Companion.ITEM_LOADER
import landaZo.core.presentation.flow.conversation.ConversationAdapter.Companion.ITEM_REPLY

internal class ConversationItemDecorator(context: Context) : RecyclerView.ItemDecoration() {

    private var divider: Drawable?
    private val itemOffsetBottom: Int
    private val itemOffsetTop: Int
    private val bounds = Rect()
    init {
        itemOffsetBottom =
            context.resources.getDimensionPixelSize(R.dimen.landazo_core_comment_top_margin)
        itemOffsetTop = context.resources.getDimensionPixelSize(R.dimen.landazo_core_comment_top_margin)

        val typedValue = TypedValue()
        // Uses the drawable named by the theme attribute when the theme defines it, otherwise the
        // light separator.
        val res = if (context.theme.resolveAttribute(R.attr.landazo_core_conv_item_separator, typedValue, true)) {
            typedValue.resourceId
        } else {
            R.drawable.landazo_core_separator_light_conversation_items
        }
        divider = ContextCompat.getDrawable(context, res)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider != null) {
            drawDivider(c, parent)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val viewType: Int? = parent.adapter?.getItemViewType(childAdapterPosition)
        // View types 4 and 0 get no offsets, type 2 gets no top offset
        if (
            (viewType == ITEM_HIDDEN_COMMENT)
            || viewType == ITEM_LOADER
        ) {
            outRect.set(0, 0, 0, 0)
        } else {
            // Replies get no top offset so they sit directly under the row above them.
            val top = if (viewType == ITEM_REPLY) 0 else itemOffsetTop
            outRect.set(0, top, 0, itemOffsetBottom)
        }
    }

    private fun drawDivider(canvas: Canvas, parent: RecyclerView) {
        if (divider != null) {
            // save and restore keep the clip below from affecting later drawing on this canvas.
            canvas.save()
            val left: Int
            val right: Int

            // With clipToPadding the separator spans only the padded width and is clipped to the
            // padded area; for a 1080-pixel list with 32 padding per side that is 32 to 1048,
            // otherwise 0 to 1080.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(
                    left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }
            val childCount = parent.childCount
            val conversationsCount = parent.adapter?.itemCount ?: 0
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val childAdapterPosition = parent.getChildAdapterPosition(child)
                val viewType: Int? = parent.adapter?.getItemViewType(childAdapterPosition)
                val nextViewType: Int? = parent.adapter?.getItemViewType(childAdapterPosition + 1)

                // Example: comment, reply, reply, comment gives no separator under the first
                // comment or the first reply, one under the second reply, and none under the final
                // item.
                if (childAdapterPosition != conversationsCount - 1
                    && viewType != ITEM_LOADER
                    && nextViewType != ITEM_REPLY
                    && nextViewType != ITEM_LOADER
                    && nextViewType != ITEM_HIDDEN_COMMENT
                ) {
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // The decorated bounds include the offsets, and translationY is added so the
                    // separator moves with an animating row; the drawable sits on that edge and
                    // rises by its intrinsic height.
                    val dividerBottom = bounds.bottom + child.translationY.roundToInt()
                    val dividerTop = dividerBottom - divider!!.intrinsicHeight
                    divider!!.setBounds(left, dividerTop, right, dividerBottom)
                    divider!!.draw(canvas)
                }
            }

            canvas.restore()
        }
    }
}
