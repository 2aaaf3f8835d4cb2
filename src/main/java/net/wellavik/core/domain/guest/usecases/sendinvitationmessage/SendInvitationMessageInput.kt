/*
 * Read-only input with no defaults, so all four values must be supplied.
 */
package net.wellavik.core.domain.guest.usecases.sendinvitationmessage

import androidx.annotation.Keep

@Keep
class SendInvitationMessageInput (
    val message: String,
    val guestIdList: List<Int>,
    val includeWeddingWebsite: Boolean,
    val includeRsvp: Boolean
)
