/*
 * Holds the invitation-sending fields as mutable vars that can change after construction; every
 * parameter has a default, so guestIdList starts empty and both include flags start false.
 */
package net.wellavik.core.domain.guest.usecases.sendinvitation

import androidx.annotation.Keep

@Keep
class SendInvitationInput(
    var guestIdList: List<Int> = listOf(),
    var userName: String = "",
    var partnerName: String = "",
    var eventId: Int? = null,
    var title: String = "",
    var message: String = "",
    var location: String = "",
    var vendorId: String? = null,
    var date: Long? = null,
    var coverUrl: String? = null,
    var includeWeddingWebsite: Boolean = false,
    var includeRsvp: Boolean = false
)
