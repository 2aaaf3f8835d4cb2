package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.event

import com.google.gson.JsonElement

/**
 * The settings form of one event: its name, whether it can be edited, and its menu and seating
 * chart switches.
 */
data class RemoteEventFormEntity(
    val eventInfo: EventInfo? = null,
    val settings: Settings? = null,
    val trackingInfo: JsonElement? = null
) {
    data class EventInfo(val isEditable: Boolean = false, val id: Int? = null, val title: String? = null)

    data class Settings(val isMenuEnabled: Boolean = false, val isTableEnabled: Boolean = false)
}
