package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.invitations

/**
 * The couple's wedding website: its address is path/couplePath, or premiumUrl when they have one.
 */
data class RemoteWeddingWebsiteEntity(
    val path: String? = null,
    val couplePath: String? = null,
    val premiumUrl: String? = null,
    val adminUrl: String? = null
)
