/*
 * One callback, onSpinnerOpened, which is handed the Spinner concerned.
 */
package landaZo.core.view

import android.widget.Spinner

internal interface OnSpinnerEventsListener {
    fun onSpinnerOpened(spinner: Spinner)
}
