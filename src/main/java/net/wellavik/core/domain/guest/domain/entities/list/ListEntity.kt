package net.wellavik.core.domain.guest.domain.entities.list

/**
 * A list of an event.
 */
data class ListEntity(
    val id: Int = -1,
    val name: String = ""
)
