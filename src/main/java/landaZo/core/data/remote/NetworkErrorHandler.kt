package landaZo.core.data.remote

import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import retrofit2.HttpException

/**
 * Collects the outcome of every request that passes ErrorHandlingInterceptor and tells the
 * listeners: each failure is reported, and the first success after a failed request reports that
 * the error has gone.
 */
class NetworkErrorHandler {

    /**
     * This is a copy-on-write set. A listener may add or remove itself inside a callback, because
     * iteration walks a snapshot.
     */
    private val listeners = CopyOnWriteArraySet<NetworkErrorListener>()

    /**
     * Volatile, so a failure flagged on one request's thread is seen by a success on another.
     */
    @Volatile
    private var hasError = false

    fun addListener(listener: NetworkErrorListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: NetworkErrorListener) {
        listeners.remove(listener)
    }

    fun onNetworkRequestSuccess() {
        // Only the first success after a failure notifies, so a run of successes stays silent.
        if (hasError) {
            hasError = false
            listeners.forEach { it.onErrorHasGone() }
        }
    }

    fun onNetworkRequestFailed(exception: IOException) {
        hasError = true
        listeners.forEach { it.onErrorOccurs(exception) }
    }

    // The server answered, so the network itself works: reported, but not counted as a failure
    // whose end must be announced.
    fun onHttpErrorReceived(exception: HttpException) {
        listeners.forEach { it.onErrorOccurs(exception) }
    }
}
