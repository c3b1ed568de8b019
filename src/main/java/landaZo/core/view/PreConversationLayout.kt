/*
 * A ConstraintLayout that tells a listener when it first appears on screen, and later each time it
 * scrolls into or out of view, and reports its height after every layout pass. Visibility is
 * checked on each scroll event of its view tree with getGlobalVisibleRect, which is true while any
 * part of the view is on screen. Listeners are set after construction and dropped, together with
 * the scroll listener, by onDestroyView.
 */
package landaZo.core.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import landaZo.common.SpotLayoutListener

internal class PreConversationLayout : ConstraintLayout {

    private var layoutVisibilityListener: PreConversationVisibilityListener? = null
    private var spotLayoutListener: SpotLayoutListener? = null
    /**
     * Once true it stays true, so the first-time callback fires only once per view.
     */
    private var isFirstTimeLayoutShown: Boolean = false
    private var hasPreConversationShown: Boolean = false
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        scrollChangedListener = object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                // Trace: the first visible scroll sets both flags and calls
                // onPreConversationFirstTimeVisible; scrolled off, hasPreConversationShown turns
                // false with onPreConversationBecomeInvisible; back on,
                // onPreConversationBecameVisible fires. Scroll events that do not change
                // visibility call nothing.
                when {
                    !isFirstTimeLayoutShown && getGlobalVisibleRect(Rect()) -> {
                        layoutVisibilityListener?.onPreConversationFirstTimeVisible()
                        isFirstTimeLayoutShown = getGlobalVisibleRect(Rect())
                        hasPreConversationShown = getGlobalVisibleRect(Rect())
                    }
                    !hasPreConversationShown && getGlobalVisibleRect(Rect()) -> {
                        layoutVisibilityListener?.onPreConversationBecameVisible()
                        hasPreConversationShown = getGlobalVisibleRect(Rect())
                    }
                    hasPreConversationShown && !getGlobalVisibleRect(Rect()) -> {
                        layoutVisibilityListener?.onPreConversationBecomeInvisible()
                        hasPreConversationShown = getGlobalVisibleRect(Rect())
                    }
                }
            }
        }
        viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    fun onFirstTimeVisibleForUserListener(listener: PreConversationVisibilityListener) {
        layoutVisibilityListener = listener
    }

    fun registerSpotLayoutListener(listener: SpotLayoutListener) {
        this.spotLayoutListener = listener
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Called on every layout pass, not only when the height changed.
        spotLayoutListener?.heightDidChange(height)
    }

    /**
     * Reflects the last scroll check, so it stays false until a scroll event has run.
     */
    fun isPreConversationShown() = hasPreConversationShown

    /**
     * Drops both listeners and its scroll listener so callbacks stop after the view is destroyed.
     */
    fun onDestroyView() {
        layoutVisibilityListener = null
        spotLayoutListener = null
        viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
    }
}
