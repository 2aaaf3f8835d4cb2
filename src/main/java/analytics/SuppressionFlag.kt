/*
 * One process-wide switch: suppress() sets it, allow() clears it, and isAllowed() is true while it
 * is clear.
 */
package analytics

object SuppressionFlag {

    private var suppressed = false

    fun suppress() {
        suppressed = true
    }

    fun isAllowed(): Boolean {
        return !suppressed
    }

    fun allow() {
        suppressed = false
    }
}
