package net.wellavik.core.domain.guest.domain.entities.table

/**
 * A table of an event: its shape and seats.
 */
data class TableEntity(
    val id: Int = -1,
    val name: String = "",
    val size: Int = 0,
    val type: String = ""
)
