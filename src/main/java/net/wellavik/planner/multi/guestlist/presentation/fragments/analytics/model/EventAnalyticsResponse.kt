package net.wellavik.planner.multi.guestlist.presentation.fragments.analytics.model

import com.google.gson.JsonElement

/**
 * The figures of one event as its analytics dialog shows them: guest counts by RSVP status, guests
 * by age, by group and by menu.
 */
data class EventAnalyticsResponse(
    val totalGuests: Int = 0,
    val totalAttending: Int = 0,
    val totalDeclined: Int = 0,
    val guestStats: List<GuestStatsItem> = emptyList(),
    val groupAttendance: List<GroupsInfoItem> = emptyList(),
    val menuInfo: List<MenuInfoItem> = emptyList(),
    val trackingInfo: JsonElement? = null
)
