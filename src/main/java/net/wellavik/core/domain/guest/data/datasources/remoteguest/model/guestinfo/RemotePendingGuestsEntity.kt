package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.guestinfo

import com.google.gson.JsonElement

/**
 * The guests that signed themselves up through the shared link and wait to be confirmed.
 */
data class RemotePendingGuestsEntity(
    val guests: List<RemoteGuestEntity>? = null,
    val trackingInfo: JsonElement? = null
)
