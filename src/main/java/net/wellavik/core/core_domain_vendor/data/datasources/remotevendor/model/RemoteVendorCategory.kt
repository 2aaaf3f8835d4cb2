/*
 * Category read by Gson, with JSON id stored in categoryId and icon in iconName; every field is
 * nullable.
 */
package net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model

import com.google.gson.annotations.SerializedName

class RemoteVendorCategory (
    @SerializedName("id")
    val categoryId: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("icon")
    val iconName: String?
)
