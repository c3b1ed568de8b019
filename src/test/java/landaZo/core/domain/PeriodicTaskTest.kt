/*
 * Checks that cancelling a PeriodicTask while its getResult is still running leaves exactly one
 * run. Both callbacks ask for another run after 10 ms, and neither may lead to one once cancel is
 * called.
 */
package landaZo.core.domain

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PeriodicTaskTest {

    @Test
    fun aRunCancelledWhileGoingSchedulesNoNextRun() {
        val runs = AtomicInteger()
        val running = CountDownLatch(1)
        val task = PeriodicTask<Unit>(0, 10, TimeUnit.MILLISECONDS)
        task.start(
            getResult = {
                runs.incrementAndGet()
                running.countDown()
                Thread.sleep(5_000)
            },
            onResult = { _, schedule -> schedule(10) },
            onError = { _, schedule -> schedule(10) }
        )
        assertTrue(running.await(5, TimeUnit.SECONDS))

        task.cancel()
        // 300 ms would fit many 10 ms reschedules. The first run sleeps 5 s, so it is still going
        // when cancel is called and when the count is read.
        Thread.sleep(300)

        assertEquals(1, runs.get())
    }
}
