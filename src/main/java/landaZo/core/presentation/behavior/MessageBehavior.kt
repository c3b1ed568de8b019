package landaZo.core.presentation.behavior

import android.content.Context

/**
 * Shows messages to the user while a screen is visible: set up with the screen's context when it
 * shows and released when it stops.
 */
internal interface MessageBehavior {
    fun init(context: Context)

    /**
     * Releases what init set up. Every init is paired with one destroy.
     */
    fun destroy()
}
