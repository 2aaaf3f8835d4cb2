package app.countdown

/**
 * Data class representing the API of the
 * [CountDownTimer][app.countdown.CountDownTimer]. The count down data is encapsulated
 * in this class. The count down data is represented by [days, hours, minutes, seconds]
 * and the [CountDownState].
 *
 * @property days The number of days.
 * @property hours The hours part, below a full day.
 * @property minutes The minutes part, below a full hour.
 * @property seconds The seconds part, below a full minute.
 * @property state The [CountDownState].
 */
data class CountDown(
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long,
    val state: CountDownState
) {
    /**
     * Values 0 through 9 get a leading zero, e.g. 7 becomes "07"; negatives and values above 9 are
     * left as they are, e.g. -3 stays "-3" and 12 stays "12".
     */
    fun pad(value: Long): String {
        return if (0 > value || 9 < value) value.toString() else "0$value"
    }

    fun unpadded(value: Long): String {
        return value.toString()
    }

    /**
     * Formatted [days] string.
     */
    val daysText: String
        get() {
            // Days are never padded, so 5 days shows "5" while 5 hours shows "05".
            return unpadded(days)
        }

    /**
     * Formatted [hours] string.
     */
    val hoursText: String
        get() {
            return pad(hours)
        }

    /**
     * Formatted [minutes] string.
     */
    val minutesText: String
        get() {
            return pad(minutes)
        }

    /**
     * Formatted [seconds] string.
     */
    val secondsText: String
        get() {
            return pad(seconds)
        }
}
