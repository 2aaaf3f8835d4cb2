package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.invitations

/**
 * The wedding website just created, with its address.
 */
data class RemoteWeddingWebsiteEntity(
    val id: Long? = null,
    val url: String? = null
)
