/*
 * Gson model for a vendor that renames the JSON keys reviewsNumber, vendorImageURL and vendorURL
 * to numOfReviews, imageUrl and url, with every field nullable.
 */
package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model

import com.google.gson.annotations.SerializedName

data class RemoteVendorEntity(
    val id: Int?,
    val name: String?,
    @SerializedName("reviewsNumber") val numOfReviews: Int?,
    val rate: Float?,
    val location: String?,
    @SerializedName("vendorImageURL") val imageUrl: String?,
    @SerializedName("vendorURL") val url: String?
)
