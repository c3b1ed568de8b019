/*
 * Maps animation progress through four quarter-range linear pieces. For example, 0 gives 1.0, 0.25
 * gives 0.65, 0.5 gives 1.0 and 0.75 gives 1.3.
 */
package landaZo.core.view.typingview

import android.view.animation.Interpolator

/**
 * Interpolator representing a typing animation.
 */
public class TypingInterpolator : Interpolator {

    override fun getInterpolation(input: Float): Float {
        return when {
            input <= 0.25f -> 1 - input * 1.4f
            input <= 0.5f -> 0.7f + (input * 1.2f) / 2
            input <= 0.75f -> 1 + (input * 1.2f) / 3
            else -> 1.4f - input * 1.4f / 4
        }
    }
}
