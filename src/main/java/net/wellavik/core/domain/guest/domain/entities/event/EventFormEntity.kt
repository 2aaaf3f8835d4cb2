package net.wellavik.core.domain.guest.domain.entities.event

import com.google.gson.JsonElement

/**
 * The settings form of one event: its name, whether it can be edited, and its menu and seating
 * chart switches.
 */
data class EventFormEntity(
    val eventInfo: EventInfo = EventInfo(),
    val settings: Settings = Settings(),
    val trackingInfo: JsonElement? = null
) {
    data class EventInfo(val isEditable: Boolean = false, val id: Int? = null, val title: String = "")

    data class Settings(val isMenuEnabled: Boolean = false, val isTableEnabled: Boolean = false)
}
