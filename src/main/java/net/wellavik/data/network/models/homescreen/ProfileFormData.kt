/*
 * Form fields for owner and partner with their avatars and a vendor; every field is nullable, so
 * callers must handle missing values.
 */
package net.wellavik.data.network.models.homescreen

data class ProfileFormData(
    val ownerName: String?,
    val ownerRole: String?,
    val partnerName: String?,
    val partnerRole: String?,
    val avatarPhotoOwner: AvatarData?,
    val avatarPhotoPartner: AvatarData?,
    val vendor: ProfileVenueData?

)
