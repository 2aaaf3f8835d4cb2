/*
 * Holds display-tracking values that Gson parses from hyphenated JSON keys; every property is
 * nullable, so a missing key gives null.
 */
package net.wellavik.data.network.models.homescreen

import com.google.gson.annotations.SerializedName

data class TrackShowData(
    @SerializedName("data-track-c") val dataTrackC: String?,
    @SerializedName("data-track-a") val dataTrackA: String?,
    @SerializedName("data-track-l") val dataTrackL: String?,
    @SerializedName("data-track-v") val dataTrackV: Int?,
    @SerializedName("data-track-ni") val dataTrackNi: Int?
) : TrackData(dataTrackC, dataTrackA, dataTrackL, dataTrackV, dataTrackNi)
