/*
 * Analytics sink contract: events with or without an integer value, a timestamp, and flushing.
 */
package app.chat.status

interface ChatTracker {
    fun sendEvent(category: String, action: String, nonInteraction: Boolean, label: String)

    fun sendEventWithValue(category: String, action: String, value: Int, label: String)

    fun getTimestamp(): Long

    fun flush()
}
