/*
 * Immutable plain class of website details; only weddingDate may be null.
 */
package net.wellavik.core.domain.guest.domain.entities.inputs

class WebsiteInfoInput(
    val userName:String,
    val partnerName:String,
    val weddingDate:Long?,
    val couplePath:String
)
