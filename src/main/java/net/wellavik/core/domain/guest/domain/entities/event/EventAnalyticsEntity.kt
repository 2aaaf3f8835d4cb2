package net.wellavik.core.domain.guest.domain.entities.event

import com.google.gson.JsonElement

/**
 * The figures of one event: guest counts by RSVP status and by age, attendance by group and the menus chosen.
 */
data class EventAnalyticsEntity(
    val totalGuests: Int = 0,
    val totalAttending: Int = 0,
    val totalDeclined: Int = 0,
    val guestStats: JsonElement? = null,
    val groupAttendance: JsonElement? = null,
    val menuInfo: JsonElement? = null,
    val trackingInfo: JsonElement? = null
)
