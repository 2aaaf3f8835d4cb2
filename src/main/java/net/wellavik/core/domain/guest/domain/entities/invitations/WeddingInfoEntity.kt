package net.wellavik.core.domain.guest.domain.entities.invitations

import com.google.gson.JsonElement

/**
 * The couple's names, the wedding date (epoch seconds) and place, and their wedding website.
 */
data class WeddingInfoEntity(
    val userName: String = "",
    val partnerName: String? = null,
    val date: Long? = null,
    val location: String? = null,
    val website: JsonElement? = null
)
