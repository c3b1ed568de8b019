package landaZo.core.data.remote

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps [listener] registered on [networkErrorHandler] while a lifecycle is set and not destroyed:
 * it is added on [setLifecycle] and removed when that lifecycle is destroyed or
 * [onDestroyLifecycle] is called.
 */
class AutoRemoveNetworkErrorListener(
    private val networkErrorHandler: NetworkErrorHandler,
    private val listener: NetworkErrorListener
) : LifecycleEventObserver {

    private var lifecycle: Lifecycle? = null

    fun setLifecycle(lifecycle: Lifecycle) {
        // Detaching from the previous lifecycle first means only the latest one can remove the
        // listener.
        this.lifecycle?.removeObserver(this)
        this.lifecycle = lifecycle
        // The handler keeps listeners in a set, so calling setLifecycle again does not register
        // the listener twice.
        networkErrorHandler.addListener(listener)
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroyLifecycle()
        }
    }

    fun onDestroyLifecycle() {
        // Unregisters first, so no error reaches the listener once its lifecycle is gone.
        networkErrorHandler.removeListener(listener)
        lifecycle?.removeObserver(this)
        lifecycle = null
    }
}
