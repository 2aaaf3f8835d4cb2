/*
 * Carries chat display settings and a nested Concierge record, which Gson fills from JSON.
 */
package net.wellavik.datalegacy.entities

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave fields null, and two properties read the "Banquetes"-spelled keys.
 */
data class ChatStatus(
    val trigger: Boolean?,
    val showGlobe: Boolean?,
    val minTimeManuallyClosed: Int?,
    @SerializedName("minTimeInBanquetes")
    val minTimeInBanquets: Int?,
    @SerializedName("resetTimeInBanquetes")
    val resetTimeInBanquets: Boolean?,
    val resetManuallyClosed: Boolean?,
    val concierge: Concierge?
)
