/*
 * A menu item parsed by Gson, which fills name from either the "name" or "title" key; id defaults
 * to -1.
 */
package net.wellavik.core.domain.guest.data.datasources.remoteguest.model

import com.google.gson.annotations.SerializedName

data class RemoteMenuItemEntity(
    val id: Int = -1,
    @SerializedName(value = "name", alternate = ["title"]) val name: String = ""
)
