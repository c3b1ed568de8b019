/*
 * Decides whether data refreshed at a given time is still fresh, using a window that defaults to
 * six hours.
 */
package landaZo.core.data.repository

import java.util.concurrent.TimeUnit

internal class ValidationTimeHandler {

    private var configValidationTimeSeconds: Long = TimeUnit.HOURS.toSeconds(6)

    fun updateConfigValidationTimeSeconds(seconds: Long) {
        // Zero or negative values are ignored and the previous window stays.
        if (seconds > 0) {
            configValidationTimeSeconds = seconds
        }
    }


    fun isDataValid(lastRefreshedTime: Long): Boolean {
        // Times are epoch milliseconds, so six hours adds 21,600 × 1000 = 21,600,000.
        val expirationTime = lastRefreshedTime + (configValidationTimeSeconds * TIME_FACTOR)
        return expirationTime > System.currentTimeMillis()
    }

    companion object {
        private const val TIME_FACTOR = 1000
    }
}
