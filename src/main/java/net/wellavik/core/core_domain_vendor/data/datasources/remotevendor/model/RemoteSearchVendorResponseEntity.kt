/*
 * Search response holding a nullable item list and a link that Gson reads from the JSON key
 * bottomLink.
 */
package net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model

import com.google.gson.annotations.SerializedName

data class RemoteSearchVendorResponseEntity(
    @SerializedName("items")
    val items: List<RemoteSearchVendorItemEntity>?,
    @SerializedName("bottomLink")
    val link: RemoteLinkEntity?
)
