/*
 * Marriage flag and required form data, with optional wedding date as a Long and background photo.
 */
package net.wellavik.data.network.models.homescreen

data class ProfileResponse(
    val isMarried : Boolean,
    val weddingDate: Long?,
    val backgroundPhoto: String?,
    val formData: ProfileFormData
)
