/*
 * Runs a job on one background thread, first after initialDelay and then again only when a
 * callback asks for it. start() schedules a runnable that calls getResult and passes the value, or
 * any Throwable it throws, to onResult or onError together with a schedule function. Calling that
 * function queues the next run; not calling it ends the cycle. Every run writes the volatile
 * future field, which start() and cancel() read to stop the pending or running run.
 */
package landaZo.core.domain

import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max

internal class PeriodicTask<Result>(
    private val initialDelay: Long,
    private val defaultDelay: Long,
    private val unit: TimeUnit
) {
    @Volatile
    private var future: Future<*>? = null
    private val executor = ScheduledThreadPoolExecutor(1)

    fun start(
        getResult: () -> Result?,
        onResult: (Result?, schedule: (Long) -> Future<*>?) -> Unit,
        onError: (Throwable, schedule: (Long) -> Future<*>?) -> Unit
    ) {
        // A previous cycle still pending or running is interrupted before a new one starts; when
        // future is null, both checks pass and the safe call does nothing.
        if (future?.isCancelled != true && future?.isDone != true) {
            future?.cancel(true)
        }

        val runnable = object: Runnable {
            override fun run() {
                try {
                    val result = getResult()
                    onResult(result, ::nextSchedule)
                } catch (throwable: Throwable) {
                    onError(throwable, ::nextSchedule)
                }
            }

            private fun nextSchedule(nextDelay: Long): Future<*>? {
                return try {
                    // The delay never goes below defaultDelay: with defaultDelay 5 and a request
                    // of 2, the next run waits 5 units.
                    future = executor.schedule(this, max(defaultDelay, nextDelay), unit)
                    future
                } catch (e: Exception) {
                    // Scheduling fails once the executor has been shut down by cancel(), so the
                    // callback gets null and no further run happens.
                    null
                }
            }
        }
        future = executor.schedule(runnable, initialDelay, unit)
    }

    /**
     * Interrupts a running task and shuts the executor down, so a run still going can schedule no
     * next one and the thread ends; a cancelled task is not started again.
     */
    fun cancel() {
        future?.cancel(true)
        future = null
        executor.shutdownNow()
    }
}
