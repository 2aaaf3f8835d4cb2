package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.invitations

import com.google.gson.JsonElement

/**
 * A saved invitation template: its name and the invitation it holds.
 */
data class RemoteInvitationTemplateEntity(
    val id: Int = -1,
    val name: String? = null,
    val invitation: JsonElement? = null
)
