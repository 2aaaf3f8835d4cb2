package net.wellavik.core.domain.guest.domain.entities.invitations

/**
 * The wedding website just created, with its address.
 */
data class WeddingWebsiteEntity(
    val id: Long? = null,
    val url: String = ""
)
