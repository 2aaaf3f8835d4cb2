/*
 * Holds click-tracking values that Gson parses; SerializedName maps each hyphenated JSON key to a
 * nullable property, so a missing key leaves its property null.
 */
package net.wellavik.data.network.models.homescreen

import com.google.gson.annotations.SerializedName

/**
 * Carries the five values it shares with TrackShowData, which it passes on to TrackData, plus
 * vendor, link, thumbnail and origin-zone fields.
 */
data class TrackClickData(
    @SerializedName("data-track-c") val dataTrackC: String?,
    @SerializedName("data-track-a") val dataTrackA: String?,
    @SerializedName("data-track-l") val dataTrackL: String?,
    @SerializedName("data-track-v") val dataTrackV: Int?,
    @SerializedName("data-track-ni") val dataTrackNi: Int?,
    @SerializedName("data-vendor-id") val dataVendorId: String?,
    @SerializedName("data-href") val dataHref: String?,
    @SerializedName("data-thumb-id") val dataThumbId: String?,
    @SerializedName("data-origin-zone") val dataOriginZone: String?
) : TrackData(dataTrackC, dataTrackA, dataTrackL, dataTrackV, dataTrackNi)
