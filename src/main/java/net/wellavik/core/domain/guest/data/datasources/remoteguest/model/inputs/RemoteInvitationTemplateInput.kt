/*
 * Describes an invitation template with a required title, message and user name; cover, partner,
 * event, date, location and vendor are optional.
 */
package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.inputs

import com.google.gson.annotations.SerializedName

/**
 * Gson also accepts "date" and "location" as keys here, but always writes "weddingDate" and
 * "weddingLocation".
 */
data class RemoteInvitationTemplateInput(
    val title: String,
    val message: String,
    val coverUrl: String?,
    val userName: String,
    val partnerName: String?,
    val eventId: Int?,
    @SerializedName(value = "weddingDate", alternate = ["date"])
    val weddingDate: Long?,
    @SerializedName(value = "weddingLocation", alternate = ["location"])
    val weddingLocation: String?,
    val vendorId: String?,
)
