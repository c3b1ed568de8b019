/*
 * Drives the show, hide, click and typing-to-blitz animations of a real-time indicator layout and
 * ties them to a host lifecycle. Each public show or hide call first passes a gate built from
 * typeViewState, needShowLayout, the drag flag and whether the opposite animator is running. It
 * then starts a 250 ms animator whose end listener records the new state. setViewState swaps the
 * typing and blitz children when the incoming type changes. Lifecycle events attach the swipe
 * listener and touch on resume, cancel everything and drop listeners on pause, and unregister the
 * observer on destroy.
 */
package landaZo.core.view.typingview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.util.Property
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import landaZo.core.domain.model.RealTimeInfo

/**
 * The four ids are looked up inside realTimeLayout once, at construction, so they must name views
 * inside that layout.
 */
class RealTimeAnimationController(private val lifecycle: Lifecycle,
                                  private val realTimeLayout: RealTimeLayout,
                                  typingLayoutId: Int,
                                  typingViewId: Int,
                                  typingCountViewId: Int,
                                  blitzViewId: Int,
                                  private val onTypingViewRemoved: (RealTimeViewType) -> Unit,
                                  private val onBlitzViewClicked: () -> Unit) : LifecycleObserver {
    /**
     * Shared by the show and hide animators; the anticipate-overshoot curve briefly runs past both
     * ends of each range.
     */
    private val interpolator = AnticipateOvershootInterpolator()
    private var showLayoutAnim: ObjectAnimator? = null
    private var hideLayoutAnim: ObjectAnimator? = null
    private var clickLayoutAnim: ObjectAnimator? = null
    private var switchFromTypingToBlitzAnimatorSet: AnimatorSet? = null

    /**
     * Becomes SHOW only when a show animation ends uncancelled. Becomes HIDE when a hide animation
     * ends or the layout is swiped off screen. Both animation gates read it.
     */
    private var typeViewState = TypeViewState.HIDE
    /**
     * Starts as TYPING, so a first setViewState carrying TYPING changes nothing.
     */
    private var realTimeViewType = RealTimeViewType.TYPING
    private val typingView = realTimeLayout.findViewById<TypingView>(typingViewId)
    private val typingCountView = realTimeLayout.findViewById<TextView>(typingCountViewId)
    private val blitzView = realTimeLayout.findViewById<TextView>(blitzViewId)
    private val typingLayout = realTimeLayout.findViewById<LinearLayout>(typingLayoutId)
    /**
     * Cleared only by cancelRealTimeAnimations. Once false, no show call starts an animation
     * again.
     */
    var needShowLayout = true
        private set

    private val typeLayoutSwipeListener = object : TypingLayoutSwipeListener {
        override fun onViewStartDrag() {
            typingView.cancelAnimation()
        }

        override fun onViewResetPosition() {
            typingView.startAnimation()
        }

        // The host hears the type that was showing before the state drops to HIDE. Visibility is
        // left unchanged; only alpha hides the layout.
        override fun onViewOffScreen() {
            onTypingViewRemoved(realTimeViewType)
            typeViewState = TypeViewState.HIDE
            // Set alpha 0 to hide the real time layout immediately.
            realTimeLayout.alpha = 0f
            cancelAnimations()
        }

        override fun onViewClicked() {
            // Clicks animate only in BLITZ mode; in TYPING mode they are ignored.
            if(realTimeViewType == RealTimeViewType.BLITZ) {
                animateClick(realTimeLayout, onBlitzViewClicked)
            }
        }

    }

    // Registered after the swipe listener exists: a host that is already resumed delivers
    // ON_RESUME at once, and resume() attaches that listener.
    init {
        lifecycle.addObserver(this)
    }

    /**
     * Runs on every resume. The listener removed by pause is added back here, and the typing
     * animation restarts only if the layout finished showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        realTimeLayout.setTouch(true)
        realTimeLayout.addSwipeListener(typeLayoutSwipeListener)
        if (typeViewState == TypeViewState.SHOW) {
            typingView.startAnimation()
        }
    }

    /**
     * Animates alpha alone, from its current value to 1, and leaves the position where it is.
     */
    fun showLayoutInPreConversation() {
        if (canShowAnimation()) {
            realTimeLayout.visibility = View.VISIBLE
            cancelHideAnimationIfNeed()
            animateTypeLayoutFadeIn(realTimeLayout)
        }
    }

    /**
     * animateFrom is written to view.y whatever property is passed, so it is a y value. Example:
     * with View.Y, 800 and 600, the layout jumps to y 800 and then slides to 600 while fading in.
     */
    fun showLayout(property: Property<*, Float>, animateFrom: Float, animateTo: Float) {
        if (canShowAnimation()) {
            realTimeLayout.visibility = View.VISIBLE
            cancelHideAnimationIfNeed()
            animateTypeLayoutUp(realTimeLayout, property, animateFrom, animateTo)
        }
    }

    /**
     * While a hide is running the state is still SHOW, because HIDE is set only when a hide ends.
     * So this stays false until that hide finishes.
     */
    private fun canShowAnimation(): Boolean {
        return needShowLayout &&
                !(showLayoutAnim != null && (showLayoutAnim?.isRunning == true || showLayoutAnim?.isStarted == true)) &&
                !(typeViewState == TypeViewState.SHOW) && !realTimeLayout.isBeingDragged
    }


    private fun cancelHideAnimationIfNeed() {
        // cancel() also fires the hide's onAnimationEnd, which sets HIDE, INVISIBLE and alpha 0.
        if (hideLayoutAnim != null && (hideLayoutAnim?.isStarted == true || hideLayoutAnim?.isRunning == true)) {
            hideLayoutAnim?.cancel()
        }
    }

    /**
     * Acts only when the type differs from the stored one. A repeated type with a new
     * typingCounter does nothing. The new type is stored before branching.
     */
    fun setViewState(realtimeInfo: RealTimeInfo) {
        if (realtimeInfo.realTimeType != realTimeViewType) {
            realTimeViewType = realtimeInfo.realTimeType
            when {
                // A positive counter gets the animated switch; zero or a negative counter swaps
                // the views at once.
                realtimeInfo.realTimeType == RealTimeViewType.BLITZ && realtimeInfo.typingCounter > 0 -> {
                    animateFromTypingToBlitz()
                }

                realtimeInfo.realTimeType == RealTimeViewType.BLITZ && realtimeInfo.typingCounter <= 0 -> {
                    typingView.visibility = View.GONE
                    typingCountView.visibility = View.GONE
                    blitzView.visibility = View.VISIBLE
                }
                realtimeInfo.realTimeType == RealTimeViewType.TYPING -> {
                    // A typing-to-blitz switch still running would keep fading the typing views.
                    switchFromTypingToBlitzAnimatorSet?.cancel()
                    typingView.startAnimation()
                    // The typing-to-blitz fade leaves both views at alpha 0, so they are restored
                    // here.
                    typingView.alpha = 1f
                    typingCountView.alpha = 1f
                    typingView.visibility = View.VISIBLE
                    typingCountView.visibility = View.VISIBLE

                    blitzView.visibility = View.GONE
                }
            }
        }
    }

    fun hideLayoutInPreConversation() {
        if (canHideAnimation()) {
            cancelShowAnimationIfNeed()
            animateTypeLayoutFadeOut(realTimeLayout)
        }
    }

    /**
     * The end listener also writes animateTo to view.y, so animateTo is a y value.
     */
    fun hideLayout(property: Property<*, Float>, animateTo: Float) {
        if (canHideAnimation()) {
            cancelShowAnimationIfNeed()
            animateTypeLayoutDown(realTimeLayout, property, animateTo)
        }
    }

    /**
     * Touch comes back on at the next resume.
     */
    fun disableTouch() {
        realTimeLayout.setTouch(false)
    }

    /**
     * Requires the state to be SHOW. A hide asked for while a show is still running is refused,
     * because the state stays HIDE until that show ends.
     */
    private fun canHideAnimation(): Boolean {
        return !(hideLayoutAnim != null && (hideLayoutAnim?.isRunning == true || hideLayoutAnim?.isStarted == true)) &&
                !(typeViewState == TypeViewState.HIDE)
    }

    private fun cancelShowAnimationIfNeed() {
        // The show's listener marks itself cancelled, so typeViewState stays as it was.
        if (showLayoutAnim != null && (showLayoutAnim?.isStarted == true || showLayoutAnim?.isRunning == true)) {
            showLayoutAnim?.cancel()
        }
    }

    private fun animateTypeLayoutFadeIn(view: View) {
        showLayoutAnim = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f))
        startShowAnimation()
    }

    private fun animateTypeLayoutUp(view: View, property: Property<*, Float>, animateFrom: Float, animateTo: Float) {
        // Jumps to the start position so the slide always begins at animateFrom.
        view.y = animateFrom
        showLayoutAnim = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(property, animateTo),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f)
        )

        startShowAnimation()
    }

    private fun startShowAnimation() {
        showLayoutAnim?.duration = 250L
        showLayoutAnim?.interpolator = interpolator
        showLayoutAnim?.addListener(object: AnimatorListenerAdapter() {
            // Each show animator gets its own flag, so a cancel affects only that run.
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            // Listeners are removed on end because showLayoutAnim is replaced on each show.
            // onAnimationEnd also fires after cancel(); a cancelled show leaves the state as it was.
            override fun onAnimationEnd(animation: Animator) {
                // onAnimationEnd also fires after cancel(); only an uncancelled run marks the
                // layout shown and restarts typing.
                if (!cancelled) {
                    typeViewState = TypeViewState.SHOW
                    typingView.startAnimation()
                }
                showLayoutAnim?.removeAllListeners()
                super.onAnimationEnd(animation)
            }
        })
        showLayoutAnim?.start()
    }

    private fun animateTypeLayoutFadeOut(view: View) {
        hideLayoutAnim = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f))
        startHideAnimation(view)
    }

    private fun animateTypeLayoutDown(view: View, property: Property<*, Float>, animateTo: Float) {
        hideLayoutAnim = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(property, animateTo),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
        )

        startHideAnimation(view, animateTo)
    }

    /**
     * animateTo is null for the fade-out, so y is left alone there.
     */
    private fun startHideAnimation(view: View, animateTo: Float? = null) {
        hideLayoutAnim?.duration = 250L
        hideLayoutAnim?.interpolator = interpolator
        hideLayoutAnim?.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                typeViewState = TypeViewState.HIDE
                // INVISIBLE, not GONE, so the layout keeps its space while hidden.
                realTimeLayout.visibility = View.INVISIBLE
                animateTo?.let {
                    view.y = animateTo
                }
                view.alpha = 0f
                hideLayoutAnim?.removeAllListeners()
                super.onAnimationEnd(animation)
            }
        })
        // The typing animation stops as the hide starts, not when it ends.
        typingView.cancelAnimation()
        hideLayoutAnim?.start()
    }

    /**
     * Scales the layout toward 1.3 on both axes over 200 ms. onClickFinished runs only after the
     * animation ends.
     */
    private fun animateClick(view: View, onClickFinished: () -> Unit) {
        clickLayoutAnim = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.3f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.3f)
        )
        clickLayoutAnim?.duration = 200L
        clickLayoutAnim?.interpolator = ClickInterpolator()
        clickLayoutAnim?.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onClickFinished()
                clickLayoutAnim?.removeAllListeners()
                super.onAnimationEnd(animation)
            }
        })
        clickLayoutAnim?.start()
    }

    /**
     * Fades both typing views over 300 ms. Meanwhile blitzView slides from just below typingLayout
     * to its top, starting after 150 ms and taking 350 ms, so the whole switch lasts 500 ms.
     * Example: typingLayout y 100 and height 40 moves blitzView from 140 to 100.
     */
    private fun animateFromTypingToBlitz() {
        val objectAnimatorTypingViewFadeOut = ObjectAnimator.ofFloat(typingView, View.ALPHA, 1f, 0f).apply {
            duration = 300L
        }

        val objectAnimatorTypingCountViewFadeOut = ObjectAnimator.ofFloat(typingCountView, View.ALPHA, 1f, 0f).apply {
            duration = 300L
        }

        // Placed first so the ValueAnimator reads this as its start value.
        blitzView.y = typingLayout.y + typingLayout.height

        val anim = ValueAnimator.ofFloat(blitzView.y, typingLayout.y).apply {
            addUpdateListener { valueAnimator ->
                blitzView.y = valueAnimator.animatedValue as Float
            }
            startDelay = 150L
            duration = 350L
        }

        switchFromTypingToBlitzAnimatorSet = AnimatorSet().apply {
            playTogether(
                objectAnimatorTypingViewFadeOut,
                objectAnimatorTypingCountViewFadeOut,
                anim
            )
        }

        // Only cancel is handled. After a normal end the typing views stay VISIBLE at alpha 0
        // until the TYPING branch of setViewState resets them.
        switchFromTypingToBlitzAnimatorSet?.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                typingView.visibility = View.GONE
                typingCountView.visibility = View.GONE
                // Stops the cancelled slide from moving blitzView any further.
                anim.removeAllUpdateListeners()
                switchFromTypingToBlitzAnimatorSet?.removeAllListeners()
            }
        })

        blitzView.visibility = View.VISIBLE
        typingView.cancelAnimation()
        switchFromTypingToBlitzAnimatorSet?.start()
    }

    /**
     * Permanent: needShowLayout stays false, and with the observer removed, resume never
     * re-attaches touch or the swipe listener.
     */
    fun cancelRealTimeAnimations() {
        needShowLayout = false
        pause()
        destroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        // Animations are cancelled before listeners are removed. A cancelled hide still runs its
        // end listener and leaves the layout INVISIBLE.
        cancelAnimations()
        realTimeLayout.removeListeners()
    }

    private fun cancelAnimations() {
        // Stops the layout's own animations, such as drag motion, before the show, hide and typing
        // animations.
        realTimeLayout.cancelAllAnimations()
        cancelShowAnimationIfNeed()
        cancelHideAnimationIfNeed()
        typingView.cancelAnimation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // After this, no further lifecycle events reach the controller.
        lifecycle.removeObserver(this)
    }
}
