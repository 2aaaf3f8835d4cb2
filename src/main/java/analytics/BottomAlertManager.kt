/*
 * Decides whether a bottom alert of a given type may be shown. It uses a per-type delay saved by
 * saveDelay and the times of the latest click and close click, in epoch seconds, recorded by
 * markClicked and markCloseClicked. Each value is kept in preferences under a prefix plus the type
 * string. The mark methods also keep each time in in-memory maps that last only as long as the
 * process.
 */
package analytics

import android.content.Context
import n.a.h.v.format.PreferencesUtils
import java.util.concurrent.TimeUnit
import kotlin.math.max

object BottomAlertManager {
    private const val delayKeyPrefix = "BOTTOM_ALERT_DELAY_"
    private const val clickedKeyPrefix = "BOTTOM_ALERT_CLICKED_"
    private const val closeClickedKeyPrefix = "BOTTOM_ALERT_CLOSE_CLICKED_"

    /**
     * These are read only when the stored delay is zero or negative, and unlike the preference
     * copies they are empty after a process restart.
     */
    private val lastClickedTimes = mutableMapOf<String, Long>()
    private val lastCloseClickedTimes = mutableMapOf<String, Long>()

    /**
     * Returns the later of the two recorded timestamps for the type, counting a missing one as 0,
     * so a type never clicked gives 0.
     */
    private fun getMaxDelay(context: Context, type: String): Long {
        val clickedKey = clickedKeyPrefix + type
        val closeClickedKey = closeClickedKeyPrefix + type
        val clickedDelay =
                if (PreferencesUtils.hasPreference(context, clickedKey))
                        PreferencesUtils.getLong(context, clickedKey)
                else 0L

        val closeClickedDelay =
                if (PreferencesUtils.hasPreference(context, closeClickedKey))
                        PreferencesUtils.getLong(context, closeClickedKey)
                else 0L
        return max(clickedDelay, closeClickedDelay)
    }

    fun markClicked(context: Context, type: String) {
        val timestamp: Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        PreferencesUtils.putLong(context, clickedKeyPrefix + type, timestamp)
        lastClickedTimes.put(type, timestamp)
    }

    fun markCloseClicked(context: Context, type: String) {
        val timestamp: Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        PreferencesUtils.putLong(context, closeClickedKeyPrefix + type, timestamp)
        lastCloseClickedTimes.put(type, timestamp)
    }

    fun shouldShow(context: Context, type: String): Boolean {
        if (PreferencesUtils.hasPreference(context, delayKeyPrefix + type)) {
            val delay = PreferencesUtils.getLong(context, delayKeyPrefix + type)
            if (delay > 0) {
                val now = System.currentTimeMillis()
                // Example: now at 1,000,000 s and a stored delay of 600 give delta 999,400, which
                // is then compared with the latest recorded click timestamp.
                val delta = TimeUnit.MILLISECONDS.toSeconds(now) - delay
                // Shown again once the stored delay has passed since the latest click
                return delta > getMaxDelay(context, type)
            } else {
                // With a non-positive delay the alert shows only if neither kind of click was
                // marked during this process.
                return !lastClickedTimes.containsKey(type) &&
                        !lastCloseClickedTimes.containsKey(type)
            }
        }
        // A type with no saved delay is always allowed.
        return true
    }

    fun saveDelay(context: Context, type: String, delay: Long?) {
        // A null delay leaves any earlier saved value in place.
        delay?.let { PreferencesUtils.putLong(context, delayKeyPrefix + type, it) }
    }
}
