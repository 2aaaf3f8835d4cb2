/*
 * Groups an event's editable info, its menu and table switches, and tracking data kept as an
 * unparsed Gson JsonElement tree.
 */
package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep
import com.google.gson.JsonElement

@Keep
data class EventFormInfo(
    val eventInfo: EventInfo,
    val settings: Settings,
    val trackingInfo: JsonElement,
) {
    @Keep
    data class Settings(
        val isMenuEnabled: Boolean,
        val isTableEnabled: Boolean,
    )

    @Keep
    data class EventInfo(
        val isEditable: Boolean,
        val id: Int?,
        val title: String,
    )
}
