package net.wellavik.core.domain.guest.domain.entities.guestinfo

import com.google.gson.JsonElement
import net.wellavik.core.domain.guest.domain.entities.group.GroupEntity

/**
 * The guest form: the guest being edited with its related guests (none for a new guest), the
 * groups to choose from, and the events with their lists, menus and tables.
 */
data class NewGuestFormEntity(
    val guestInfo: JsonElement? = null,
    val groupList: List<GroupEntity> = emptyList(),
    val eventList: JsonElement? = null,
    val trackingInfo: JsonElement? = null
)
