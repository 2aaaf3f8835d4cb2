package net.wellavik.core.domain.guest.domain.entities.event

import net.wellavik.core.domain.guest.domain.entities.group.GroupEntity
import net.wellavik.core.domain.guest.domain.entities.guestinfo.GuestEntity

/**
 * The guests that are not in an event yet, with their groups.
 */
data class EventGuestsNotAddedEntity(
    val guests: List<GuestEntity> = emptyList(),
    val groups: List<GroupEntity> = emptyList()
)
