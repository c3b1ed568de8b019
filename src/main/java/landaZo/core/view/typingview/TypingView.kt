/*
 * Draws three filled circles in a row at 30%, 60% and full opacity, and animates their radii in a
 * staggered loop. startAnimation builds an AnimatorSet of three ValueAnimators whose update
 * listeners write the animated radius fields and invalidate, so onDraw reads those fields on the
 * next frame. The set restarts itself from its end listener after a pause until cancelAnimation
 * removes the listeners and drops every animator reference. Detaching from the window calls
 * cancelAnimation. Right-to-left layouts swap the outer circles.
 */
package landaZo.core.view.typingview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import landaZo.core.R

class TypingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    /**
     * Half of the configured circle size, kept as a float so odd pixel sizes keep their half
     * pixel.
     */
    internal val radiusCircle =
        context.resources.getDimensionPixelSize(R.dimen.landazo_core_typing_circle_default_size) / 2f
    private val distanceBetweenCircle =
        context.resources.getDimensionPixelOffset(R.dimen.landazo_core_typing_circle_distance)

    /**
     * Horizontal offsets and the measured width use this enlarged radius rather than radiusCircle.
     */
    private val maxRadius = radiusCircle * 1.4f
    /**
     * Read once at construction, so a later change of layout direction does not move the circles.
     */
    private val isRightToLeft = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    private val typingInterpolator: TypingInterpolator by lazy { TypingInterpolator() }
    private var animatorSet: AnimatorSet? = null

    /**
     * Starts at full size so the circles are drawn before any animation runs; update listeners
     * then set radiusCircle times the animated fraction.
     */
    internal var animatedRadiusDark = radiusCircle
    internal var animatedRadiusMedium = radiusCircle
    internal var animatedRadiusLight = radiusCircle

    private var animCircleDark: ValueAnimator? = null
    private var animCircleMedium: ValueAnimator? = null
    private var animCircleLight: ValueAnimator? = null

    init {
        paint.color = getColorFromCustomAttr()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Span measurement width as follows :
        // NUMBER_OF_CIRCLES * maxRadiusSize + NUMBER_OF_EMPTY_SPACES_BETWEEN_CIRCLES * distanceSizeBetweenCircles
        val desiredWidth = NUMBER_OF_CIRCLES * toDiameter(maxRadius) +
                NUMBER_OF_EMPTY_SPACES_BETWEEN_CIRCLES * distanceBetweenCircle
        // EXACTLY ignores the parent's specs; with a 10 px radius, maxRadius is 14, toDiameter
        // gives 28, and the width is 3 * 28 + 2 * distanceBetweenCircle.
        val widthSpec = MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY)

        val heightSpec = MeasureSpec.makeMeasureSpec(
            context.resources.getDimensionPixelOffset(R.dimen.landazo_core_typing_height),
            MeasureSpec.EXACTLY
        )
        super.onMeasure(widthSpec, heightSpec)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The light and dark circles swap their outer positions in right-to-left layouts
        paint.alpha = CIRCLE_COLOR_OPACITY_30
        // Circle centres are spaced by 2 * radiusCircle + distanceBetweenCircle, so the RTL x for
        // the light circle equals the LTR x of the dark circle.
        canvas?.drawCircle(
            if (isRightToLeft) (maxRadius + (NUMBER_OF_CIRCLES - 1) * 2 * radiusCircle + distanceBetweenCircle * NUMBER_OF_EMPTY_SPACES_BETWEEN_CIRCLES) else maxRadius,
            height / 2f,
            animatedRadiusLight,
            paint
        )
        paint.alpha = CIRCLE_COLOR_OPACITY_60
        canvas?.drawCircle(
            maxRadius + 2 * radiusCircle + distanceBetweenCircle,
            height / 2f,
            animatedRadiusMedium,
            paint
        )
        paint.alpha = CIRCLE_COLOR_OPACITY_100
        canvas?.drawCircle(
            if (isRightToLeft) maxRadius else maxRadius + (NUMBER_OF_CIRCLES - 1) * 2 * radiusCircle + NUMBER_OF_EMPTY_SPACES_BETWEEN_CIRCLES * distanceBetweenCircle,
            height / 2f,
            animatedRadiusDark,
            paint
        )
    }

    fun startAnimation() {
        // isStarted is already true during a start delay, so a pending or running set is never
        // replaced by a second one.
        if (animatorSet?.isStarted == true || animatorSet?.isRunning == true) return
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        animCircleDark = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            interpolator = typingInterpolator
            addUpdateListener { animatedRadiusDark = radiusCircle * (it.animatedValue as Float); invalidate() }
        }
        animCircleMedium = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            // Medium starts 150 ms after dark and light 300 ms after, so one pass of the set lasts
            // 900 ms.
            startDelay = ANIMATION_DURATION / 4
            interpolator = typingInterpolator
            addUpdateListener { animatedRadiusMedium = radiusCircle * (it.animatedValue as Float); invalidate() }
        }
        animCircleLight = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            startDelay = ANIMATION_DURATION / 2
            interpolator = typingInterpolator
            addUpdateListener { animatedRadiusLight = radiusCircle * (it.animatedValue as Float); invalidate() }
        }

        animatorSet?.let {
            it.playTogether(animCircleDark, animCircleMedium, animCircleLight)
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // The delay applies only to restarts: 2 * 600 / 3 gives a 400 ms pause between
                    // passes, while the first pass begins at once.
                    animatorSet?.startDelay = 2 * ANIMATION_DURATION / 3
                    animatorSet?.start()
                }
            })
            it.start()
        }
    }

    fun cancelAnimation() {
        // Listeners are removed first because cancel makes the set report an end, and
        // onAnimationEnd would otherwise start it again.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        // Stops the child animators from writing radii and invalidating the view after it is torn
        // down.
        animCircleDark?.removeAllUpdateListeners()
        animCircleMedium?.removeAllUpdateListeners()
        animCircleLight?.removeAllUpdateListeners()
        animatorSet = null
        animCircleDark = null
        animCircleMedium = null
        animCircleLight = null
    }

    private fun getColorFromCustomAttr(): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.landazo_core_typing_circle_color, typedValue, true)
        val color = typedValue.data
        // A result of 0 counts as unresolved, so a theme colour that is exactly 0 also falls back
        // to charcoal grey.
        return if (color == 0)
            ContextCompat.getColor(context, R.color.landazo_core_charcoal_grey)
        else
            color
    }

    override fun onDetachedFromWindow() {
        cancelAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Truncates before doubling, so a 14.7 radius gives 28 rather than 29.
     */
    private fun toDiameter(radius: Float) = radius.toInt() * 2

    companion object {
        private const val ANIMATION_DURATION = 600L
        /**
         * Paint alpha values on the 0–255 scale; 153 and 77 are about 60% and 30% of 255.
         */
        private const val CIRCLE_COLOR_OPACITY_100 = 255
        private const val CIRCLE_COLOR_OPACITY_60 = 153
        private const val CIRCLE_COLOR_OPACITY_30 = 77
        private const val NUMBER_OF_CIRCLES = 3
        private const val NUMBER_OF_EMPTY_SPACES_BETWEEN_CIRCLES = 2
    }
}
