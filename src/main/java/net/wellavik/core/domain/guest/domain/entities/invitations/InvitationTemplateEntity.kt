package net.wellavik.core.domain.guest.domain.entities.invitations

import com.google.gson.JsonElement

/**
 * A saved invitation template: its name and the invitation it holds.
 */
data class InvitationTemplateEntity(
    val id: Int = -1,
    val name: String = "",
    val invitation: JsonElement? = null
)
