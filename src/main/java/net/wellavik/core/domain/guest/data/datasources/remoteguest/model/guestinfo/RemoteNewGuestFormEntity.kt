package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.guestinfo

import com.google.gson.JsonElement
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.group.RemoteGroupEntity

/**
 * The guest form: the guest being edited with its related guests (none for a new guest), the
 * groups to choose from, and the events with their lists, menus and tables.
 */
data class RemoteNewGuestFormEntity(
    val guestInfo: JsonElement? = null,
    val groupList: List<RemoteGroupEntity>? = null,
    val eventList: JsonElement? = null,
    val trackingInfo: JsonElement? = null
)
