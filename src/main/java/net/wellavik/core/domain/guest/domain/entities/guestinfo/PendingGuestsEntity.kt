package net.wellavik.core.domain.guest.domain.entities.guestinfo

import com.google.gson.JsonElement

/**
 * The guests that signed themselves up through the shared link and wait to be confirmed.
 */
data class PendingGuestsEntity(
    val guests: List<GuestEntity> = emptyList(),
    val trackingInfo: JsonElement? = null
)
