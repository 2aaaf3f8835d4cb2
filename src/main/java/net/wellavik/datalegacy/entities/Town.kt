/*
 * Holds town and region ids and descriptions, which Gson reads from uppercase JSON keys; no field
 * has a default.
 */
package net.wellavik.datalegacy.entities

import com.google.gson.annotations.SerializedName

data class Town(
    @SerializedName("ID_POBLACION")
    var idTown: String?,
    @SerializedName("DESC_POBLACION")
    var descTown: String?,
    @SerializedName("ID_REGION")
    var idRegion: String?,
    @SerializedName("DESC_REGION")
    var descRegion: String?
)
