package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.guestinfo

import com.google.gson.JsonElement

/**
 * A guest as saved: its id and the fields of the guest form.
 */
data class RemoteGuestInfoEntity(
    val id: Int = -1,
    val guest: JsonElement? = null
)
