package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.invitations

/**
 * A saved invitation template.
 */
data class RemoteInvitationTemplateEntity(
    val id: Int = -1,
    val title: String? = null,
    val message: String? = null,
    val coverUrl: String? = null,
    val weddingInfo: RemoteWeddingInfoEntity? = null
)
