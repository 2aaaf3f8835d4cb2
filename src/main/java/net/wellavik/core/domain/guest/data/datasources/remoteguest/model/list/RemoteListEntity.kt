package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.list

/**
 * A list of an event.
 */
data class RemoteListEntity(
    val id: Int = -1,
    val name: String? = null
)
