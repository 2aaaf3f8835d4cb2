/*
 * Bundles a couple's marriage status, optional wedding date, names, roles, avatars, background
 * photo and venue; only isMarried is non-nullable.
 */
package net.wellavik.domain.homescreen.profile.model

import net.wellavik.domain.homescreen.avatar.model.AvatarEntity
import org.threeten.bp.LocalDateTime

@Suppress("kotlin:S107")
data class ProfileEntity(
    val isMarried: Boolean,
    val weddingDate: LocalDateTime?,
    val backgroundPhoto: String?,
    val ownerName: String?,
    val ownerRole: String?,
    val partnerName: String?,
    val partnerRole: String?,
    val avatarPhotoOwner: AvatarEntity?,
    val avatarPhotoPartner: AvatarEntity?,
    val venue: ProfileVenueEntity?
)
