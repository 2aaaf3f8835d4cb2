package net.wellavik.core.domain.guest.domain.entities.group

/**
 * A guest group; the default groups can be neither removed nor renamed.
 */
data class GroupEntity(
    val id: Int = -1,
    val name: String = "",
    val canRemove: Boolean = false,
    val canEdit: Boolean = false
)
