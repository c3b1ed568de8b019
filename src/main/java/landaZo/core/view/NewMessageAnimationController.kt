/*
 * Fades a TextView's text colour from one colour to another after a delay, reporting when the fade
 * begins and when it ends. Each startAnimation call cancels the previous fade and builds a fresh
 * animator; clearAnimation stops the current one.
 */
package landaZo.core.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AnticipateInterpolator
import android.widget.TextView

internal class NewMessageAnimationController {
    private var anim: ValueAnimator? = null
    private var isAnimationStart = false
    private var animatorSet: AnimatorSet? = null

    fun startAnimation(
        viewToShow: TextView,
        colorFrom: Int,
        colorTo: Int,
        onAnimationStart: () -> Unit,
        onAnimationFinished: () -> Unit
    ) {
        if (animatorSet?.isStarted == true || animatorSet?.isRunning == true) {
            return
        }

        // Cancelling a started animator also runs its end listener, so the previous call's
        // onAnimationFinished fires here; resetting the flag lets this fade report its own start.
        anim?.cancel()
        isAnimationStart = false
        // ArgbEvaluator blends each colour channel separately, so colours in between stay valid
        // ARGB values while the fraction stays within 0 to 1.
        anim = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        anim?.duration = 1000L

        // The anticipation dips below 0, which would blend past colorFrom, so it holds colorFrom.
        val anticipateInterpolator = AnticipateInterpolator()
        // With the default tension the curve is t²(3t−2), below 0 until t = 2/3, so about the
        // first 667 ms of the 1000 ms fade stay at colorFrom; at t = 0.8 the fraction is 0.256.
        anim?.interpolator = TimeInterpolator { anticipateInterpolator.getInterpolation(it).coerceAtLeast(0f) }

        anim?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                // Reports onAnimationStart once, on the first update frame, which comes after the
                // 2000 ms start delay.
                if (!isAnimationStart) {
                    isAnimationStart = true
                    onAnimationStart.invoke()
                }
                viewToShow.setTextColor(valueAnimator.animatedValue as Int)
            }
        })

        anim?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                anim?.removeAllListeners()
                onAnimationFinished.invoke()
                super.onAnimationEnd(animation)
            }
        })

        anim?.startDelay = 2000L
        anim?.start()
    }

    fun clearAnimation() {
        anim?.cancel()
        isAnimationStart = false
        animatorSet?.removeAllListeners()
        animatorSet = null
    }
}
