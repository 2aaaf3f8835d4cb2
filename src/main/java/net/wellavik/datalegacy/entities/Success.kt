/*
 * Gson maps the JSON key success onto isSuccess, which defaults to false.
 */
package net.wellavik.datalegacy.entities

import com.google.gson.annotations.SerializedName

data class Success(
    @SerializedName("success")
    var isSuccess: Boolean = false
)
