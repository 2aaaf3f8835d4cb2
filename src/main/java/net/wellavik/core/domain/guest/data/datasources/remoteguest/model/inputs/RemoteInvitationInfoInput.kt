/*
 * Bundles what is needed to send an invitation for one event to a list of guests, with partner
 * name and cover image optional.
 */
package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the guest list from "guestIds" or "guestIdList" and always writes it as "guestIds".
 */
data class RemoteInvitationInfoInput(
    @SerializedName(value = "guestIds", alternate = ["guestIdList"])
    val guestIds: List<Int>,
    val userName: String,
    val partnerName: String?,
    val eventId: Int,
    val title: String,
    val message: String,
    val location: String,
    val date: Long,
    val coverUrl: String?,
    val includeWeddingWebsite: Boolean,
    val includeRsvp: Boolean,
    val vendorId: String,
)
