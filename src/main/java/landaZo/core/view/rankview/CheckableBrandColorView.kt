/*
 * Shows a checkable icon button: a CircleView effect layer with an ImageView centred on top, which
 * switches between a selected and an unselected drawable. The init block reads styleable
 * attributes for the icon size, both drawables and a scale factor, then sizes the circle layer as
 * icon size times that factor. onTouchEvent tracks the pressed state and calls performClick on a
 * release inside the view, which reaches onClick through the listener set in init. onClick flips
 * isChecked, notifies onSelectedListener and cancels any running AnimatorSet; only when turning on
 * does it play three circle-progress animators and two icon-scale animators together.
 */
package landaZo.core.view.rankview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import landaZo.core.R

class CheckableBrandColorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), View.OnClickListener {

    /**
     * Durations and delays are in milliseconds; the progress values run from 0 to 1.
     */
    companion object {
        private const val START_ANIMATION_VALUE = 0f
        private const val END_ANIMATION_VALUE = 1f
        private const val SCALE_START_DELAY = 150L
        private const val SCALE_ANIMATION_DURATION = 450L
        private const val SECTOR_AND_INNER_CIRCLE_START_DELAY = 75L
        private const val OUTER_CIRCLE_ANIMATION_DURATION = 300L
        private const val INNER_CIRCLE_ANIMATION_DURATION = 350L
        private const val SECTOR_ANIMATION_DURATION = 600L
    }

    /**
     * Assigned only when the view is not in edit mode.
     */
    private lateinit var circleView: CircleView
    private lateinit var iconView: ImageView
    private var selectedDrawable: Drawable? = null
    private var unSelectedDrawable: Drawable? = null
    /**
     * Pixel size from the animation_radius attribute, or 40 when unset; multiplied by
     * animationScaleFactor it gives the circle layer's width and height.
     */
    private var iconSize: Int = 0
    private var animationScaleFactor: Float = 0f
    /**
     * Holds the running check animation; cancelAnimation sets it back to null.
     */
    private var animatorSet: AnimatorSet? = null
    private val decelerateInterpolator: DecelerateInterpolator by lazy {
        DecelerateInterpolator()
    }
    private val overshootInterpolator: OvershootInterpolator by lazy {
        // A tension of 4 makes the icon overshoot past scale 1 before it settles.
        OvershootInterpolator(4f)
    }
    /**
     * The setter only swaps the image; unlike onClick, it neither notifies the listener nor
     * animates.
     */
    var isChecked: Boolean = false
        set(isChecked) {
            field = isChecked
            iconView.setImageDrawable(if (isChecked) selectedDrawable else unSelectedDrawable)
        }
    var onSelectedListener: OnSelectedListener? = null

    init {
        if (!isInEditMode) {
            // Both children share one set of params (wrap content, centred), so the icon sits at
            // the circle layer's centre.
            val layoutParams: FrameLayout.LayoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            // Both children receive the same attributeSet as this view.
            circleView = CircleView(context, attributeSet)
            circleView.layoutParams = layoutParams
            iconView = ImageView(context, attributeSet)
            iconView.layoutParams = layoutParams

            addView(circleView)
            addView(iconView)
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.landazo_core_like_button,
                defStyleAttr,
                0
            )
            val size = typedArray.getDimensionPixelSize(
                R.styleable.landazo_core_like_button_landazo_core_animation_radius,
                -1
            )
            // Example: with animation_radius unset the size is 40, and with the default factor 2.5
            // the circle layer becomes 100 by 100.
            iconSize = if (size != -1) size else 40
            selectedDrawable =
                getDrawableFromResource(typedArray, R.styleable.landazo_core_like_button_landazo_core_selected_drawable)
            // SRC_IN keeps the drawable's shape and replaces its colour with the theme tint from
            // getColorFromCustomAttr.
            unSelectedDrawable = getDrawableFromResource(
                typedArray,
                R.styleable.landazo_core_like_button_landazo_core_unselected_drawable
            )?.also { drawable ->
                drawable.setColorFilter(
                    getColorFromCustomAttr(),
                    PorterDuff.Mode.SRC_IN
                )
            }
            // isChecked is still false here, so this shows the unselected drawable at once.
            unSelectedDrawable?.let { setUnlikeDrawable(it) }

            val animationFactor = typedArray.getFloat(
                R.styleable.landazo_core_like_button_landazo_core_anim_scale_factor,
                2.5f
            )
            // Must follow the iconSize assignment, because setEffectsViewSize reads it.
            setAnimationScaleFactor(animationFactor)
            setOnClickListener(this)
            typedArray.recycle()
        }
    }

    /**
     * Tints the selected drawable and the circle layer; the unselected drawable keeps its theme
     * tint.
     */
    fun setSelectedColor(@ColorInt color: Int) {
        selectedDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        circleView.setCircleColor(color)
    }

    /**
     * The listener hears the new state before the animation is reset or started.
     */
    override fun onClick(v: View) {
        if (!isEnabled) return
        isChecked = !isChecked
        iconView.setImageDrawable(if (isChecked) selectedDrawable else unSelectedDrawable)
        onSelectedListener?.onSelectStateChange(isChecked)
        // Cancelling the previous set runs its onAnimationCancel, which clears circle progress,
        // restores the icon to scale 1 and nulls animatorSet. When unchecking, the method returns
        // after this with the effects cleared.
        if (animatorSet != null) {
            animatorSet?.cancel()
        }

        if (!isChecked) {
            return
        }

        // Reset values
        iconView.animate().cancel()
        iconView.scaleX = START_ANIMATION_VALUE
        iconView.scaleY = START_ANIMATION_VALUE
        circleView.innerCircleRadiusProgress = START_ANIMATION_VALUE
        circleView.outerCircleRadiusProgress = START_ANIMATION_VALUE
        circleView.sectorRadiusProgress = START_ANIMATION_VALUE

        animatorSet = AnimatorSet()

        // Timeline: the outer ring runs from 0 to 300 ms, the inner circle from 75 to 425 ms, the
        // sector from 75 to 675 ms and the icon scale from 150 to 600 ms, so the whole set lasts
        // 675 ms.
        val outerCircleAnimator = ObjectAnimator.ofFloat(
            circleView,
            CircleView.OUTER_CIRCLE_RADIUS_PROGRESS, 0.1f, END_ANIMATION_VALUE
        )
        outerCircleAnimator.duration = OUTER_CIRCLE_ANIMATION_DURATION
        outerCircleAnimator.interpolator = decelerateInterpolator

        val innerCircleAnimator = ObjectAnimator.ofFloat(
            circleView,
            CircleView.INNER_CIRCLE_RADIUS_PROGRESS, 0.1f, END_ANIMATION_VALUE
        )
        innerCircleAnimator.duration = INNER_CIRCLE_ANIMATION_DURATION
        innerCircleAnimator.startDelay = SECTOR_AND_INNER_CIRCLE_START_DELAY
        innerCircleAnimator.interpolator = decelerateInterpolator

        val sectorAnimation = ObjectAnimator.ofFloat(
            circleView,
            CircleView.SECTOR_RADIUS_PROGRESS, 0.1f, END_ANIMATION_VALUE
        )
        sectorAnimation.duration = SECTOR_ANIMATION_DURATION
        sectorAnimation.startDelay = SECTOR_AND_INNER_CIRCLE_START_DELAY
        sectorAnimation.interpolator = decelerateInterpolator

        // The overshoot interpolator carries the scale briefly above 1 before it ends at 1.
        val starScaleYAnimator = ObjectAnimator.ofFloat(
            iconView,
            ImageView.SCALE_Y, 0.2f, END_ANIMATION_VALUE
        )
        starScaleYAnimator.duration = SCALE_ANIMATION_DURATION
        starScaleYAnimator.startDelay = SCALE_START_DELAY
        starScaleYAnimator.interpolator = overshootInterpolator

        val starScaleXAnimator = ObjectAnimator.ofFloat(iconView, ImageView.SCALE_X, 0.2f, END_ANIMATION_VALUE)
        starScaleXAnimator.duration = SCALE_ANIMATION_DURATION
        starScaleXAnimator.startDelay = SCALE_START_DELAY
        starScaleXAnimator.interpolator = overshootInterpolator

        animatorSet?.playTogether(
            outerCircleAnimator,
            innerCircleAnimator,
            sectorAnimation,
            starScaleYAnimator,
            starScaleXAnimator
        )
        // Only cancellation is handled; on a normal end the progress values stay at 1.
        animatorSet?.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    circleView.innerCircleRadiusProgress = START_ANIMATION_VALUE
                    circleView.outerCircleRadiusProgress = START_ANIMATION_VALUE
                    circleView.sectorRadiusProgress = START_ANIMATION_VALUE
                    iconView.scaleX = END_ANIMATION_VALUE
                    iconView.scaleY = END_ANIMATION_VALUE
                    // At this point animatorSet still refers to the set being cancelled, because
                    // onClick assigns the new set only after the cancel call returns.
                    cancelAnimation()
                }
            }
        )
        animatorSet?.start()
    }

    /**
     * Always returns true, so the view consumes the whole gesture; a disabled view consumes
     * touches without reacting to them.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> isPressed = true
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                // Strict comparisons treat a point exactly on the edge as outside.
                val inBounds = x > 0 && x < width && y > 0 && y < height
                if (isPressed != inBounds) {
                    isPressed = inBounds
                }
            }
            MotionEvent.ACTION_UP -> {
                iconView.animate()
                    .scaleX(0.7f)
                    .scaleY(0.7f)
                    .setDuration(150)
                    .interpolator = decelerateInterpolator
                iconView.animate().scaleX(1f).scaleY(1f).interpolator = decelerateInterpolator
                // A click fires only if the finger is still inside when lifted.
                if (isPressed) {
                    performClick()
                    isPressed = false
                }
            }
            MotionEvent.ACTION_CANCEL -> isPressed = false
        }
        return true
    }

    /**
     * Wraps the lambda and replaces any earlier listener, since only one is held.
     */
    fun addOnSelectedListener(listener: (Boolean) -> Unit) {
        onSelectedListener = object : OnSelectedListener {
            override fun onSelectStateChange(isSelected: Boolean) {
                listener.invoke(isSelected)
            }
        }
    }

    /**
     * Returns null when the attribute is absent, which getResourceId reports here as -1.
     */
    private fun getDrawableFromResource(typedArray: TypedArray, styleableIndexId: Int): Drawable? {
        val resId = typedArray.getResourceId(styleableIndexId, -1)
        return if (-1 != resId) {
            ContextCompat.getDrawable(context, resId)
        } else {
            null
        }
    }

    private fun getColorFromCustomAttr(): Int {
        val typedValue = TypedValue()
        // resolveRefs is true, so a reference to a colour resource is followed through to the
        // colour value.
        context.theme.resolveAttribute(R.attr.landazo_core_icon_like_tint_color, typedValue, true)
        val color = typedValue.data
        // A data value of 0 falls back to the cool grey colour resource.
        return if (color == 0) {
            ContextCompat.getColor(context, R.color.landazo_core_cool_grey)
        } else {
            color
        }
    }

    private fun setUnlikeDrawable(unLikeDrawable: Drawable) {
        unSelectedDrawable = unLikeDrawable
        if (!isChecked) {
            iconView.setImageDrawable(unSelectedDrawable)
        }
    }

    /**
     * When iconSize is 0 the circle layer keeps its current size; the product is truncated by
     * toInt.
     */
    private fun setEffectsViewSize() {
        if (iconSize != 0) {
            circleView.setSize((iconSize * animationScaleFactor).toInt(), (iconSize * animationScaleFactor).toInt())
        }
    }

    private fun setAnimationScaleFactor(animationScaleFactor: Float) {
        this.animationScaleFactor = animationScaleFactor
        setEffectsViewSize()
    }

    /**
     * Removing the listeners first stops the cancel below from calling onAnimationCancel again.
     */
    private fun cancelAnimation() {
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null
    }
}
