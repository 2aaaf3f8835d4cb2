package net.wellavik.core.domain.guest.domain.entities.guestinfo

/**
 * A guest with the groups, menu, table and list it belongs to, and the guests related to it.
 */
data class GuestEntity(
    val id: Int = -1,
    val name: String = "",
    val lastName: String = "",
    val email: String? = null,
    val status: Int = -1,
    val groupId: Int = -1,
    val menuId: Int = 0,
    val tableId: Int = 0,
    val listId: Int = 0,
    val parentId: Int? = null,
    val relatedGuestList: List<GuestEntity> = emptyList()
)
