package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.guestinfo

/**
 * A guest with the groups, menu, table and list it belongs to, and the guests related to it.
 */
data class RemoteGuestEntity(
    val id: Int = -1,
    val name: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val status: Int? = null,
    val groupId: Int? = null,
    val menuId: Int? = null,
    val tableId: Int? = null,
    val listId: Int? = null,
    val parentId: Int? = null,
    val relatedGuestList: List<RemoteGuestEntity>? = null
)
