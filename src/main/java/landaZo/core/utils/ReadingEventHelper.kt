package landaZo.core.utils

import javax.inject.Inject
import landaZo.core.data.source.preferences.SharedPreferencesProvider

/**
 * Measures how long the user reads the current conversation, in whole seconds. The time of the
 * running stretch starts at [startReadingTime]; finished stretches add up in the stored
 * conversation reading time. A start time of 0 means the user is not reading now.
 */
class ReadingEventHelper @Inject internal constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {

    /**
     * Overwrites any running start, so a stretch in progress is dropped uncounted. Use
     * continueReading to keep one.
     */
    fun startReading() {
        sharedPreferencesProvider.saveStartReadingTime(now())
    }

    /**
     * Adds the running stretch to the total and marks the user as not reading.
     */
    fun stopReading() {
        addRunningStretch()
        // The stretch must be added before the start is cleared; the other order would add 0
        // seconds.
        sharedPreferencesProvider.saveStartReadingTime(0L)
    }

    /**
     * Starts a stretch again after a pause; a stretch already running goes on as it is.
     */
    fun continueReading() {
        if (sharedPreferencesProvider.startReadingTime == 0L) {
            startReading()
        }
    }

    /**
     * A new conversation starts from zero and not yet reading.
     */
    fun newConversation() {
        sharedPreferencesProvider.removeConversationReadingTime()
        sharedPreferencesProvider.saveStartReadingTime(0L)
    }

    /**
     * Folds the running stretch into the total so it can be reported, and goes on counting from
     * now.
     */
    fun updateCurrentConversationSpendReadingTime() {
        if (sharedPreferencesProvider.startReadingTime != 0L) {
            addRunningStretch()
            // Restarting from now after adding keeps the same seconds from being counted twice.
            startReading()
        }
    }

    /**
     * The total reading time of the conversation in seconds, the running stretch included.
     */
    fun getConversationReadingTime(): Long =
        sharedPreferencesProvider.conversationReadingTime + runningSeconds()

    private fun addRunningStretch() {
        val seconds = runningSeconds()
        // A stretch under one second adds nothing and skips the write.
        if (seconds > 0) {
            sharedPreferencesProvider.saveConversationReadingTime(
                sharedPreferencesProvider.conversationReadingTime + seconds
            )
        }
    }

    private fun runningSeconds(): Long {
        val start = sharedPreferencesProvider.startReadingTime
        // Whole seconds only: 2,999 ms counts as 2. The part below a second is not carried over.
        // maxOf keeps a start later than now from subtracting time.
        return if (start == 0L) 0L else maxOf(0L, (now() - start) / MILLIS_IN_SECOND)
    }

    private fun now() = System.currentTimeMillis()

    companion object {
        private const val MILLIS_IN_SECOND = 1000L
    }
}
