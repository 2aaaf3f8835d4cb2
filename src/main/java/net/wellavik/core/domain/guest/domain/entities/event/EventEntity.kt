package net.wellavik.core.domain.guest.domain.entities.event

/**
 * One event in the events row: its title, a subtitle with its guest count, and its icon.
 */
data class EventEntity(
    val id: Int? = null,
    val title: String = "",
    val subtitle: String = "",
    val iconUrl: String = ""
)
