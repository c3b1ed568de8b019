/*
 * Checks what NetworkErrorHandler reports to a listener wrapped in AutoRemoveNetworkErrorListener
 * and bound to a LifecycleRegistry. The counts show that each failure is reported and that a run
 * of failures ends in one recovery. A success with no failure before it reports nothing, and
 * nothing at all arrives once the lifecycle is destroyed.
 */
package landaZo.core.data.remote

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkErrorHandlerTest {

    private class CountingListener : NetworkErrorListener {
        var errors = 0
        var recoveries = 0
        override fun onErrorOccurs(exception: Exception) { errors++ }
        override fun onErrorHasGone() { recoveries++ }
    }

    @Test
    fun recoveryIsReportedOnceAfterFailuresAndOnlyWhileTheLifecycleLives() {
        val handler = NetworkErrorHandler()
        val listener = CountingListener()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        AutoRemoveNetworkErrorListener(handler, listener).setLifecycle(owner.lifecycle)

        handler.onNetworkRequestSuccess()
        assertEquals(0, listener.recoveries)

        repeat(3) { handler.onNetworkRequestFailed(IOException("down")) }
        handler.onNetworkRequestSuccess()
        // This success follows another success, so recoveries stays at 1.
        handler.onNetworkRequestSuccess()
        assertEquals(3, listener.errors)
        assertEquals(1, listener.recoveries)

        // Moving the lifecycle to DESTROYED must detach the listener, so the failure and success
        // after it leave both counts unchanged.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        handler.onNetworkRequestFailed(IOException("down"))
        handler.onNetworkRequestSuccess()
        assertEquals(3, listener.errors)
        assertEquals(1, listener.recoveries)
    }
}
