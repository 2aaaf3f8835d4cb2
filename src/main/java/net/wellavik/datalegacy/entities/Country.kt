/*
 * Maps one country record from JSON keys such as ID_PAIS and URL_PAIS onto mutable, nullable
 * properties.
 */
package net.wellavik.datalegacy.entities

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("ID_PAIS")
    var idCountry: String?,
    @SerializedName("CODE_PAIS")
    var codeCountry: String?,
    @SerializedName("DESC_PAIS")
    var descCountry: String?,
    @SerializedName("URL_PAIS")
    var urlCountry: String?
)
