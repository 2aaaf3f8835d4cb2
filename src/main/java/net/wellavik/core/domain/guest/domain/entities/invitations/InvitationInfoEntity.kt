package net.wellavik.core.domain.guest.domain.entities.invitations

import com.google.gson.JsonElement

/**
 * The online invitation being edited, the templates to start from, the events to invite to and
 * the vendor category of the venue search.
 */
data class InvitationInfoEntity(
    val invitation: JsonElement? = null,
    val templates: JsonElement? = null,
    val eventList: JsonElement? = null,
    val vendorCategory: JsonElement? = null
)
