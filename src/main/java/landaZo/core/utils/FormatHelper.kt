/*
 * Turns numbers and timestamps into short display text. roundedMetricPrefixFormat shortens counts
 * with a K, M or B suffix by calling itself once per thousand step. timeFormat turns an
 * epoch-seconds time into a relative phrase from string resources or, past a week, into a short
 * date.
 */
package landaZo.core.utils

import android.content.Context
import landaZo.core.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FormatHelper @Inject constructor() {

    private val prefix = charArrayOf('K', 'M', 'B', 'T')

    fun roundedMetricPrefixFormat(
        number: Int,
        iteration: Int
    ): String {
        // Values of 999 or less, including negatives, are returned as plain digits.
        if (number <= 999) return "$number"
        // Integer division by 100, then by 10.0, truncates to thousands with one decimal, e.g.
        // 15678 becomes 156 and then 15.6.
        val newNumber = number.toLong() / 100 / 10.0
        // true when the value has no fraction at one decimal place
        val isRound = newNumber * 10 % 10 == 0.0

        // Below 1000 the one decimal is kept only when the value is under 10 and the decimal is
        // not zero: 1234 gives 1.2K, 15678 gives 15K, 1000 gives 1K. At 1000 or more it calls
        // itself with the truncated integer and the next suffix: 1234567 gives 1234.5, then 1234
        // at iteration 1, then 1.2M.
        return if (newNumber < 1000) "${
            if (newNumber > 99.9 || isRound || (!isRound && newNumber > 9.99))
                "${newNumber.toInt() * 10 / 10}"
            else
                "$newNumber"
        }${prefix[iteration]}"
        else
            roundedMetricPrefixFormat(
                newNumber.toInt(),
                iteration + 1
            )
    }

    fun timeFormat(
        context: Context,
        time: Double
    ): String {
        val timeNow = System.currentTimeMillis() / 1000
        val timeDiff = timeNow - time.toLong()
        // Minutes, hours and days are truncated counts of the same span, so a 3700-second
        // difference gives 61, 1 and 0 and reads as hours ago with 1.
        val minutes = TimeUnit.SECONDS.toMinutes(timeDiff)
        val hours = TimeUnit.SECONDS.toHours(timeDiff)
        val days = TimeUnit.SECONDS.toDays(timeDiff)

        return when {
            days != 0L -> {
                // Beyond seven days an absolute day-and-month date in US locale replaces the
                // relative phrase.
                if (days > 7) {
                    SimpleDateFormat("d MMM", Locale.US).format(Date(time.toLong() * 1000))
                } else {
                    return String.format(context.getString(R.string.landazo_core_days_ago), days)
                }
            }
            hours != 0L -> {
                return String.format(context.getString(R.string.landazo_core_hours_ago), hours)
            }
            minutes != 0L -> {
                return String.format(context.getString(R.string.landazo_core_minutes_ago), minutes)
            }
            else -> {
                context.getString(R.string.landazo_core_just_now)
            }
        }
    }
}
