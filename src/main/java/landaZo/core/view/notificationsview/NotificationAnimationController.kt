/*
 * Runs a two-stage new-notification animation. A view animation loaded from a resource swings the
 * bell, and when it ends an AnimatorSet scales the counter from a tenth of its size to full size
 * over 250 ms with overshoot. startNewNotificationAnimation starts the sequence only when the
 * views are VISIBLE and no counter animation has ended since the last cancelAnimation. Calls share
 * three pieces of state: the cached bell animation, the current counter set and the shown flag set
 * by the counter's end listener.
 */
package landaZo.core.view.notificationsview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import landaZo.core.R

internal class NotificationAnimationController {

  private val overshootInterpolator: OvershootInterpolator by lazy {
    OvershootInterpolator()
  }

  private var animatorSet: AnimatorSet? = null
  private var wasNewMessageAnimationShown: Boolean = false
  private var bellAnimation: Animation? = null

  fun startNewNotificationAnimation(
    notificationBellView: ImageView,
    notificationCounterView: NotificationCounterTextView,
    notificationViewsVisibility: Int
  ) {
    if (!wasNewMessageAnimationShown && (notificationViewsVisibility == VISIBLE)) {
      // The bell animation is loaded once and reused until cancelAnimation drops it; the next
      // start then loads it again.
      if (bellAnimation == null) {
        val context = notificationBellView.context
        bellAnimation = AnimationUtils.loadAnimation(
            context, R.anim.landazo_core_pendulunm_bell_animation
        )
      }
      // Setting a listener replaces the previous one, so the counter stage uses the views from the
      // latest call. On end the listener detaches itself and clears the bell's animation before
      // the counter stage starts.
      bellAnimation?.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
          bellAnimation?.setAnimationListener(null)
          notificationBellView.clearAnimation()
          startNotificationCounterAnimation(notificationCounterView)
        }

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationStart(animation: Animation?) {}
      })
      notificationBellView.startAnimation(bellAnimation)
    }
  }

  private fun startNotificationCounterAnimation(notificationCounterView: NotificationCounterTextView) {
    // Cancels any counter animation still running, so two sets never drive the same scale
    // properties at once.
    animatorSet?.cancel()
    animatorSet = AnimatorSet()
    // The property names are resolved by reflection to the view's setScaleX and setScaleY.
    val scaleXAnim = ObjectAnimator.ofFloat(notificationCounterView, "scaleX", OLD_SCALE, NEW_SCALE)
    val scaleYAnim = ObjectAnimator.ofFloat(notificationCounterView, "scaleY", OLD_SCALE, NEW_SCALE)

    animatorSet?.apply {
      playTogether(scaleXAnim, scaleYAnim)
      duration = NOTIFICATION_COUNTER_ANIMATION_DURATION
      interpolator = overshootInterpolator
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
          // An AnimatorSet also reports end after a cancel, so this runs for both finished and
          // cancelled sets. It marks the sequence shown and releases the set.
          wasNewMessageAnimationShown = true
          clearNotificationCounterAnimation()
        }
      })
    }?.start()
  }

  fun cancelAnimation() {
    bellAnimation = null
    clearNotificationCounterAnimation()
    // Reset after the clear, whose cancel runs the end listener that marks the sequence shown.
    wasNewMessageAnimationShown = false
  }

  private fun clearNotificationCounterAnimation() {
    animatorSet?.cancel()
    // Removing listeners leaves the released set holding no callback into this controller.
    animatorSet?.removeAllListeners()
    animatorSet = null
  }

  companion object {
    /**
     * The overshoot interpolator pushes the counter briefly past NEW_SCALE before it settles at
     * full size.
     */
    private const val OLD_SCALE = 0.1f
    private const val NEW_SCALE = 1F
    private const val NOTIFICATION_COUNTER_ANIMATION_DURATION = 250L
  }
}
