package landaZo.core.view.typingview

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.sin

/**
 * Goes out to the end value and back: 0 at the start, 1 half way, 0 again at the end, so a click
 * animation leaves the view as it found it.
 */
internal class ClickInterpolator : Interpolator {

    /**
     * Input 0.25 gives about 0.707, 0.5 gives 1, and 1 gives about 0.
     */
    override fun getInterpolation(input: Float): Float = sin(PI * input).toFloat()
}
