/*
 * Extension helpers that tint views with a brand colour and animate them open and shut. Tinting
 * either puts a colour filter on a drawable or wraps a button's current background. expand and
 * collapse drive layoutParams.height through a ValueAnimator and request a layout on every frame.
 * expand finishes on WRAP_CONTENT so later content changes still resize the view, while collapse
 * finishes by making the view GONE.
 */
package landaZo.core.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.ProgressBar

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * SRC_IN keeps the spinner's shape and replaces its pixels with the brand colour; a missing
 * indeterminate drawable is skipped and nothing is tinted.
 */
fun ProgressBar.changeProgressColorDynamically(brandColor: Int) {
    indeterminateDrawable?.setColorFilter(brandColor, PorterDuff.Mode.SRC_IN)
}

fun Button.changeButtonColorDynamically(brandColor: Int) {
    // The current background must be read before the assignment below replaces it, since it is
    // handed to the new drawable.
    val normalBackground = background
    background = SelectedStateListDrawable(normalBackground, brandColor)
}

fun getDrawableWithBrandColor(context: Context, @DrawableRes id: Int, brandColor: Int): Drawable? {
    // The filter goes on the drawable ContextCompat returns, and a null result passes straight
    // through to the caller.
    return ContextCompat.getDrawable(context, id)?.apply {
        setColorFilter(brandColor, PorterDuff.Mode.SRC_ATOP)
    }
}

fun View.startAlphaAnimation(duration: Long, visibility: Int) {
    // Any value other than VISIBLE, such as GONE or INVISIBLE, fades out; the view's own
    // visibility property is never changed here.
    val alphaAnimation = if (visibility == View.VISIBLE) AlphaAnimation(0f, 1.0f) else AlphaAnimation(1.0f, 0f)
    alphaAnimation.setDuration(duration)
    // Keeps the end alpha after the animation finishes, so a faded-out view does not jump back to
    // fully opaque.
    alphaAnimation.fillAfter = true
    startAnimation(alphaAnimation)
}

fun View.expand() {
    // Measured as match_parent, wrap_content: the parent's width (unbounded while there is no
    // parent yet) and a free height.
    val parentWidth = (parent as? View)?.width
    val widthSpec = if (parentWidth != null) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    // This is the height the view wants at wrap_content, for example 120px, and it becomes the
    // animation's end value.
    val targetHeight = measuredHeight

    // Start from a height of 1 so the view is visible while animating
    layoutParams.height = 1
    visibility = View.VISIBLE

    // Runs from 1 to 120px in the example over 300 ms; the overshoot interpolator briefly passes
    // 120 before settling.
    val animator = ValueAnimator.ofInt(1, targetHeight)

    animator.addUpdateListener {
        layoutParams.height = it.animatedValue as Int
        requestLayout()
    }

    animator.addListener(object : Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Only the end restores WRAP_CONTENT, so the last fixed pixel height does not stay
            // pinned.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }
    })

    animator.duration = 300
    animator.interpolator = OvershootInterpolator()
    animator.start()
}

fun View.collapse() {
    // Uses the last measured height, so the view should already have been laid out; a height of 0
    // gives no visible motion.
    val initialHeight = measuredHeight

    val animator = ValueAnimator.ofInt(initialHeight, 0)

    animator.addUpdateListener {
        layoutParams.height = it.animatedValue as Int
        requestLayout()
    }

    animator.addListener(object : Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // layoutParams.height is left at 0 here; expand sets it again before showing the view.
            visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }
    })

    animator.duration = 300
    animator.interpolator = DecelerateInterpolator()
    animator.start()
}
