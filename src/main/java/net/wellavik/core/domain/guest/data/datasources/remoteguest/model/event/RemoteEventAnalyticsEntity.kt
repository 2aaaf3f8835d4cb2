package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.event

import com.google.gson.JsonElement

/**
 * The figures of one event: guest counts by status, attendance by group and the menus chosen.
 */
data class RemoteEventAnalyticsEntity(
    val guestStats: JsonElement? = null,
    val groupAttendance: JsonElement? = null,
    val menuInfo: JsonElement? = null
)
