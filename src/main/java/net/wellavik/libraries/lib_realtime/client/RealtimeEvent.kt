/*
 * Represents one realtime event as four strings, built either from named values or from a raw map.
 */
package net.wellavik.libraries.lib_realtime.client

import androidx.annotation.Keep

@Keep
class RealtimeEvent(
    val userId: String,
    val channelName: String,
    val eventName: String,
    val data: String
) {

    /**
     * Absent, null or non-string entries become "", so a numeric "data" value yields an empty data
     * string.
     */
    constructor(event: Map<String, Any?>) : this(
        userId = event["user_id"] as? String ?: "",
        channelName = event["channel"] as? String ?: "",
        eventName = event["event"] as? String ?: "",
        data = event["data"] as? String ?: "",
    )
}
