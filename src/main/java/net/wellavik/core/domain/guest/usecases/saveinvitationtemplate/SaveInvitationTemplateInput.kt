/*
 * Holds the invitation template fields as read-only values; every parameter has a default, so an
 * empty instance holds blank strings and nulls.
 */
package net.wellavik.core.domain.guest.usecases.saveinvitationtemplate

import androidx.annotation.Keep

@Keep
class SaveInvitationTemplateInput(
    val title: String = "",
    val message: String = "",
    val coverUrl: String? = null,
    val userName: String = "",
    val partnerName: String = "",
    val eventId: Int? = null,
    val weddingDate: Long? = null,
    val weddingLocation: String? = null,
    val vendorId: String? = null
)
