package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.event

import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.group.RemoteGroupEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.guestinfo.RemoteGuestEntity

/**
 * The guests that are not in an event yet, with their groups.
 */
data class RemoteEventGuestsNotAddedEntity(
    val guests: List<RemoteGuestEntity>? = null,
    val groups: List<RemoteGroupEntity>? = null
)
