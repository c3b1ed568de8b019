/*
 * Provides coroutine helpers that run a block on the IO dispatcher, or retry a call returning
 * LandaZoResponse with a growing, capped delay.
 */
package landaZo.core.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import landaZo.core.data.remote.model.responses.LandaZoResponse

suspend fun <T> onBackground(
    block: suspend () -> T
): T {

    return withContext(Dispatchers.IO) {
        block()
    }
}

/**
 * The block runs at most times times, and the last result is returned even if it is an Error. With
 * the defaults: Error, wait 1000 ms, Error, wait 2000 ms, then the third result is returned. If
 * times is 1 or less, the block runs once.
 */
suspend inline fun <T> executeWithRetry(
    times: Int = 3,
    initialDelay: Long = 1000, // 1 second
    maxDelay: Long = 2000,     // 2 seconds
    factor: Double = 2.0,
    block: suspend () -> LandaZoResponse<T>
): LandaZoResponse<T> {
    var currentDelay = initialDelay
    repeat(times - 1) {
        val response = block()
        if (response !is LandaZoResponse.Error) {
            return response
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}
