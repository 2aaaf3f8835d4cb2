package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.event

/**
 * One event in the events row: its title, a subtitle with its guest count, and its icon.
 */
data class RemoteEventEntity(
    val id: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val iconUrl: String? = null
)
