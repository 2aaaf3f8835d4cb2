package net.wellavik.core.domain.guest.domain.entities.invitations

/**
 * The couple's wedding website: its address is path/couplePath, or premiumUrl when they have one.
 */
data class WeddingWebsiteEntity(
    val path: String = "",
    val couplePath: String? = null,
    val premiumUrl: String? = null,
    val adminUrl: String? = null
)
