package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.group

/**
 * A guest group; the default groups can be neither removed nor renamed.
 */
data class RemoteGroupEntity(
    val id: Int = -1,
    val name: String? = null,
    val canRemove: Boolean = false,
    val canEdit: Boolean = false
)
