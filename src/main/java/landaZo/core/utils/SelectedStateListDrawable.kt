/*
 * Tints one drawable with selectedColor while pressed or selected and clears the tint otherwise;
 * the filter is set before the list takes the new state.
 */
package landaZo.core.utils

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt

/**
 * Shows [drawable] as it is, and tinted with [selectedColor] while pressed or selected.
 */
internal class SelectedStateListDrawable(
    drawable: Drawable?,
    @ColorInt private val selectedColor: Int
) : StateListDrawable() {

    init {
        // An empty state set matches every state, so the one drawable shows whatever the state is;
        // a null drawable adds no state at all.
        drawable?.let { addState(intArrayOf(), it) }
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        val isSelected = stateSet.any {
            it == android.R.attr.state_pressed || it == android.R.attr.state_selected
        }
        if (isSelected) {
            super.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP)
        } else {
            super.clearColorFilter()
        }
        return super.onStateChange(stateSet)
    }

    override fun isStateful(): Boolean = true
}
