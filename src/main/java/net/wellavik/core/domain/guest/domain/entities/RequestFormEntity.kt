/*
 * Pairs a request message with wedding info; omitted arguments give an empty message and a freshly
 * constructed WeddingInfoEntity per instance.
 */
package net.wellavik.core.domain.guest.domain.entities

import net.wellavik.core.domain.guest.domain.entities.invitations.WeddingInfoEntity

data class RequestFormEntity(
    val message: String = "",
    val weddingInfo: WeddingInfoEntity = WeddingInfoEntity()
)
