/*
 * Holds session cookie values, and @SerializedName maps uppercase keys such as PHPSESSID onto
 * mutable properties.
 */
package net.wellavik.datalegacy.entities

import com.google.gson.annotations.SerializedName

data class Cookies(
    @SerializedName("PHPSESSID")
    var phpSessionId: String?,
    @SerializedName("UC")
    var uC: String?,
    @SerializedName("USER_ID")
    var userId: String?,
    @SerializedName("USER_TIPO")
    var userType: String?
)
