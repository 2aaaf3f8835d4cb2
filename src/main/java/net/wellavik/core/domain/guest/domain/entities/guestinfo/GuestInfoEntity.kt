package net.wellavik.core.domain.guest.domain.entities.guestinfo

import com.google.gson.JsonElement

/**
 * A guest as saved: its id and the fields of the guest form.
 */
data class GuestInfoEntity(
    val id: Int = -1,
    val guest: JsonElement? = null
)
