/*
 * Spinner that tells a listener when its dropdown opens and tracks whether an open is under way.
 * performClick sets the flag and notifies before the popup shows, and the next gain of window
 * focus clears the flag.
 */
package landaZo.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Sort spinner that notifies a listener when its dropdown is opened.
 */
internal class SortSpinner @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatSpinner(context, attrs) {

	private var listener: OnSpinnerEventsListener? = null
	private var openInitiated = false

	override fun performClick(): Boolean {

		openInitiated = true
		listener?.onSpinnerOpened(this)

		return super.performClick()
	}

	override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
		super.onWindowFocusChanged(hasWindowFocus)

		// The flag keeps focus changes unrelated to an open from counting as a close.
		if (openInitiated && hasWindowFocus) {
			performClosedEvent()
		}
	}

	private fun performClosedEvent() {

		openInitiated = false
	}

	fun setSpinnerEventsListener(onSpinnerEventsListener: OnSpinnerEventsListener) {

		listener = onSpinnerEventsListener
	}
}
