package net.wellavik.core.domain.guest.domain.entities.event

import com.google.gson.JsonElement

/**
 * The figures of one event: guest counts by status, attendance by group and the menus chosen.
 */
data class EventAnalyticsEntity(
    val guestStats: JsonElement? = null,
    val groupAttendance: JsonElement? = null,
    val menuInfo: JsonElement? = null
)
