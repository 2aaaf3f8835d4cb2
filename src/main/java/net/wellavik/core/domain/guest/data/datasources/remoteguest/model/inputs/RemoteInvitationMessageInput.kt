/*
 * Carries a custom message for the listed guests, with flags for attaching the wedding website and
 * RSVP; Gson also accepts "guestIdList" for the guest list.
 */
package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs

import com.google.gson.annotations.SerializedName

data class RemoteInvitationMessageInput(
    val message: String,
    @SerializedName(value = "guestIds", alternate = ["guestIdList"])
    val guestIds: List<Int>,
    val includeWeddingWebsite: Boolean,
    val includeRsvp: Boolean,
)
