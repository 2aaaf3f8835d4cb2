package net.wellavik.core.domain.guest.domain.entities.invitations

/**
 * A saved invitation template.
 */
data class InvitationTemplateEntity(
    val id: Int = -1,
    val title: String = "",
    val message: String = "",
    val coverUrl: String? = null,
    val weddingInfo: WeddingInfoEntity = WeddingInfoEntity()
)
