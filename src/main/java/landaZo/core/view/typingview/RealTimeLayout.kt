/*
 * A swipeable card container. Touch moves push the view's x sideways, and on release or fling the
 * card either animates off screen toward the side its centre has crossed, or animates back to
 * where the drag began. A GestureDetector sees each event first and handles single taps and
 * qualifying flings. All other events go through a down/move/up sequence that records the start
 * positions at ACTION_DOWN. The animators, drag flags and listener are shared state, and
 * cancelAllAnimations clears them on detach.
 */
package landaZo.core.view.typingview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import landaZo.core.R

class RealTimeLayout : FrameLayout {

    /**
     * Set by an accepted ACTION_DOWN. It is cleared when the reset or off-screen animation ends,
     * or by cancelAllAnimations. While it is set, a new ACTION_DOWN does not record new start
     * positions.
     */
    internal var isBeingDragged = false

    /**
     * The pointer whose x drives the drag. It is set to INVALID_POINTER_ID on up or cancel, so
     * findPointerIndex returns -1 and later moves are ignored.
     */
    private var activePointerId: Int = 0

    /**
     * The card's x when the drag began. The reset animation returns to it, and the off-screen
     * animation puts x back to it when it ends.
     */
    private var initialCardPositionX: Float = 0f
    private var initialTouchX: Float = 0f

    private var isTouchEnabled: Boolean
    private var isSwipedOffScreen: Boolean = false

    private var currentCardAnimator: ObjectAnimator? = null
    private var offScreenAnimator: ValueAnimator? = null

    private val screenWidth: Int

    private var typingLayoutActionListener: TypingLayoutSwipeListener? = null

    private var velocityTracker: VelocityTracker? = null

    private val cardGestureListener = object : GestureDetector.SimpleOnGestureListener() {

        // Direction comes from comparing the x of the first and last events, with a null event
        // counting as 0. A fling is acted on only if the card's centre is already past that side's
        // border, and it then uses the shorter 150 ms duration. Returning false lets onTouchEvent
        // handle the event as usual.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            // fling left
            if ((e1?.x ?: 0f) > (e2?.x ?: 0f)) {
                if (cardBeyondLeftBorder()) {
                    animateOffScreenLeft(DEFAULT_OFF_SCREEN_FLING_ANIMATION_DURATION)
                    return true
                }
            }

            // fling right
            if ((e1?.x ?: 0f) < (e2?.x ?: 0f)) {
                if (cardBeyondRightBorder()) {
                    animateOffScreenRight(DEFAULT_OFF_SCREEN_FLING_ANIMATION_DURATION)
                    return true
                }
            }

            return false
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            typingLayoutActionListener?.onViewClicked()
            return super.onSingleTapConfirmed(e)
        }
    }

    private val gestureDetector = GestureDetector(context, cardGestureListener, null, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * ANIMATION_IN_PROGRESS only while the reset animation runs. During that time ACTION_DOWN does
     * not start a new drag.
     */
    private var animationCycle: AnimationCycle

    init {
        // Read once from the display metrics, so the border tests and the off-screen distance
        // refer to the display width, not the parent's width.
        screenWidth = context.resources.displayMetrics.widthPixels
        animationCycle = AnimationCycle.NO_ANIMATION
        isTouchEnabled = true // enable swipe initially
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // using gesture detector for taps and flings
        if (gestureDetector.onTouchEvent(event)) return true

        // swipe disabled
        if (!isTouchEnabled) {
            return false
        }

        when (event?.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(event)
                val pointerId = event.getPointerId(event.actionIndex)
                // Velocity in pixels per second (a unit of 1000 ms), at most 40.
                velocityTracker?.computeCurrentVelocity(1000, 40f)

                // Get active pointer index
                val pointerIndex = event.findPointerIndex(activePointerId)

                // ignore non-existent pointers
                if (pointerIndex != -1) {
                    // calculate distance
                    val x = event.getX(pointerIndex)
                    // dx is measured against the touch point stored at ACTION_DOWN, not the
                    // previous move, and the velocity term adds to it in the drag's direction.
                    val dx = x - initialTouchX

                    // The tracker exists only after an ACTION_DOWN. Since initialTouchX is not
                    // updated on move, each move adds the whole offset since the down. For
                    // example, touch at 100, now at 130 and velocity 20 gives x += 50.
                    velocityTracker?.let { tracker ->
                        this.x += dx + tracker.getXVelocity(pointerId)
                    }
                }
            }

            MotionEvent.ACTION_DOWN -> {
                // The tracker is prepared on every down, even when no drag is begun because an
                // animation is running.
                if (velocityTracker == null) {
                    // Retrieve a new VelocityTracker object to watch the velocity of a motion.
                    velocityTracker = VelocityTracker.obtain()
                } else {
                    // Reset the velocity tracker back to its initial state.
                    velocityTracker?.clear()
                }
                // only when not animating, act on user input
                if (animationCycle == AnimationCycle.NO_ANIMATION) {
                    if (!isBeingDragged) {
                        isBeingDragged = true
                        typingLayoutActionListener?.onViewStartDrag()
                        currentCardAnimator?.cancel()
                        // The view's own x, not the touch position. Reset and off-screen handling
                        // both return to this value.
                        initialCardPositionX = x
                        initialTouchX = event.getX(event.actionIndex)
                        activePointerId = event.getPointerId(0)
                    }
                }
            }

            // The pointer is invalidated first, so any stray move is ignored. checkViewPosition
            // then chooses between off-screen and reset.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                activePointerId = INVALID_POINTER_ID
                checkViewPosition()
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = event.actionIndex
                val pointerId = event.getPointerId(pointerIndex)
                // If the tracked finger lifts, tracking moves to another pointer and that
                // pointer's x becomes the new reference. Index 0 lifting switches to index 1, and
                // any other index switches to 0.
                if (pointerId == activePointerId) {
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    initialTouchX = event.getX(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true
    }

    override fun setBackgroundColor(color: Int) {
        // The requested color is blended 15% toward the white resource, so the tint is a lighter
        // version of it. The existing background drawable is tinted instead of being replaced,
        // which needs a background to be set.
        val color = ColorUtils
            .blendARGB(color, ContextCompat.getColor(context, R.color.landazo_core_white), 0.15f)
        val bgDrawable: Drawable = background
        // Mutated first: the background's state is shared with every view using the same resource.
        val wrappedDrawable = DrawableCompat.wrap(bgDrawable.mutate())
        DrawableCompat.setTint(wrappedDrawable, color)
    }

    override fun onDetachedFromWindow() {
        // Listeners are dropped before detaching, so no animation callbacks reach the swipe
        // listener afterward.
        cancelAllAnimations()
        super.onDetachedFromWindow()
    }

    /*======================
     *       PUBLIC
     *======================*/

    fun addSwipeListener(listener: TypingLayoutSwipeListener) {
        typingLayoutActionListener = listener
    }

    /**
     * determines touch event availability
     *
     * @param isEnable true available, false unavailable
     */
    fun setTouch(isEnable: Boolean) {
        isTouchEnabled = isEnable
    }

    /*======================
     *       PRIVATE
     *======================*/

    private fun animateOffScreenLeft(duration: Long) {
        // Runs from the current x to x minus calculateTransition(), which carries the card past
        // the left edge.
        val nextPositionOffScreenLeft = PropertyValuesHolder.ofFloat(PROPERTY_NAME, x, x - calculateTransition())
        animateViewOffScreen(duration, nextPositionOffScreenLeft)
    }

    private fun animateOffScreenRight(duration: Long) {
        val nextPositionOffScreenRight = PropertyValuesHolder.ofFloat(PROPERTY_NAME, x, x + calculateTransition())
        animateViewOffScreen(duration, nextPositionOffScreenRight)
    }

    private fun animateViewOffScreen(duration: Long, pvhX: PropertyValuesHolder) {
        // A card already on its way off screen is not sent again by a later release or fling.
        if (offScreenAnimator != null) return
        swipedCardOffScreen()
        val animator = ValueAnimator().apply {
            setValues(pvhX)
            this.duration = duration
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // The animator has no target, so the position is applied here as a translation
                    // measured from the recorded start x.
                    translationX = animation.getAnimatedValue(PROPERTY_NAME) as Float - initialCardPositionX
                }
            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isBeingDragged = false
                    // Clearing the field reopens the guard in animateViewOffScreen for the next
                    // swipe.
                    offScreenAnimator?.removeAllListeners()
                    offScreenAnimator = null

                    // The card is back at its start position before onViewOffScreen fires.
                    x = initialCardPositionX
                    typingLayoutActionListener?.onViewOffScreen()
                    super.onAnimationEnd(animation)
                }
            })
        }
        offScreenAnimator = animator
        animator.start()
    }

    private fun swipedCardOffScreen() {
        isSwipedOffScreen = true
    }

    private fun cardBeyondLeftBorder(): Boolean {
        // The centre is x + width/2, with integer halving of width. For example, a screenWidth of
        // 1080 gives borders at 360 and 720. A card of width 600 at x 0 has its centre at 300,
        // which is beyond the left border.
        val xPosition: Float = x + (width / 2)
        return xPosition < screenWidth / SCREEN_ENUMERATOR
    }

    private fun cardBeyondRightBorder(): Boolean {
        val xPosition: Float = x + (width / 2)
        return xPosition > screenWidth - screenWidth / SCREEN_ENUMERATOR
    }

    private fun calculateTransition(): Float {
        // For example, screenWidth 1080, width 600 and x 100 give 1080 − (540 − 300) + 100 + 600 =
        // 1540. A left swipe then animates x from 100 to −1440. The distance grows with x and
        // width.
        return (screenWidth - (screenWidth / 2 - (width / 2)) + x + width)
    }

    // card goes off screen to the side it is beyond, else reset to active position
    private fun checkViewPosition() {
        // Left is checked first, so if both tests could hold, the card goes left.
        when {
            cardBeyondLeftBorder() -> {
                animateOffScreenLeft(DEFAULT_OFF_SCREEN_ANIMATION_DURATION)
            }
            cardBeyondRightBorder() -> {
                animateOffScreenRight(DEFAULT_OFF_SCREEN_ANIMATION_DURATION)
            }
            else -> {
                resetViewPosition()
            }
        }
    }

    /**
     * Animates X back to initialCardPositionX and rotation to 0 over 200 ms, leaving the card
     * where the drag started.
     */
    private fun resetViewPosition() {
        // reset top card position
        val pvhTranslateX: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat(View.X, initialCardPositionX)

        val pvhRotate: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.ROTATION, 0f)

        currentCardAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this@RealTimeLayout,
            pvhTranslateX, pvhRotate
        )
        currentCardAnimator?.duration = 200L
        currentCardAnimator?.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {
                super.onAnimationStart(animation, isReverse)
                // Marks the animation as running so that touches during the reset do not start a
                // drag.
                animationCycle = AnimationCycle.ANIMATION_IN_PROGRESS
            }

            override fun onAnimationEnd(animation: Animator) {
                isBeingDragged = false
                // The animator object is kept, so the next ACTION_DOWN's cancel call still has a
                // target.
                currentCardAnimator?.removeAllListeners()

                animationCycle = AnimationCycle.NO_ANIMATION
                typingLayoutActionListener?.onViewResetPosition()

                super.onAnimationEnd(animation)
            }
        })
        currentCardAnimator?.start()
    }

    /**
     * Listeners are dropped without cancelling the animators, so no end callbacks fire after this
     * call; the drag state those callbacks would reset is reset here, so a later drag can start.
     */
    fun cancelAllAnimations() {
        currentCardAnimator?.removeAllListeners()
        currentCardAnimator = null
        // The tracker is recycled and dropped; the next ACTION_DOWN obtains a fresh one.
        velocityTracker?.recycle()
        velocityTracker = null

        offScreenAnimator?.removeAllListeners()
        offScreenAnimator = null
        isBeingDragged = false
        // isSwipedOffScreen is left unchanged here.
        animationCycle = AnimationCycle.NO_ANIMATION
    }

    fun removeListeners() {
        typingLayoutActionListener = null
    }

    companion object {
        /**
         * Matches the -1 that findPointerIndex returns for an unknown pointer, so move events are
         * ignored after release.
         */
        private const val INVALID_POINTER_ID = -1

        private const val DEFAULT_OFF_SCREEN_ANIMATION_DURATION = 600L // ms
        private const val DEFAULT_OFF_SCREEN_FLING_ANIMATION_DURATION = 150L // ms

        /**
         * Each border sits a third of the screen width in from its edge.
         */
        private const val SCREEN_ENUMERATOR = 3f

        /**
         * Only names the value inside the ValueAnimator's holder. Since that animator has no
         * target, no property is set through this name.
         */
        private const val PROPERTY_NAME = "x"
    }
}
