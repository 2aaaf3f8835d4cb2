package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.table

/**
 * A table of an event: its shape and seats.
 */
data class RemoteTableEntity(
    val id: Int = -1,
    val name: String? = null,
    val size: Int = 0,
    val type: String? = null
)
