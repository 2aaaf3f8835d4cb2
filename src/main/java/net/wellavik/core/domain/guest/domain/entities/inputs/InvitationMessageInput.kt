/*
 * Message text plus target guest ids and two inclusion flags.
 */
package net.wellavik.core.domain.guest.domain.entities.inputs

class InvitationMessageInput(
    val message:String,
    val guestIdList:List<Int>,
    val includeWeddingWebsite:Boolean,
    val includeRsvp:Boolean,
)
