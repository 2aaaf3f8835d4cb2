/*
 * Converts the profile network response into a ProfileEntity. mapFrom copies the marriage flag,
 * the background photo, and the owner and partner names and roles from the response and its form
 * data. It turns the wedding date into a UTC LocalDateTime and maps the two avatars and the vendor
 * through private helpers, each only when present. Missing avatar text fields become empty
 * strings.
 */
package app.injection.chat

import app.mapper.Mapper
import net.wellavik.data.network.models.homescreen.AvatarData
import net.wellavik.data.network.models.homescreen.ProfileData
import net.wellavik.data.network.models.homescreen.ProfileVenueData
import net.wellavik.domain.homescreen.avatar.model.AvatarEntity
import net.wellavik.domain.homescreen.profile.model.ProfileEntity
import net.wellavik.domain.homescreen.profile.model.ProfileVenueEntity
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class ProfileMapper: Mapper<ProfileData, ProfileEntity>() {
	/**
	 * response is used without a null check, so this always builds an entity. Argument order must
	 * match ProfileEntity's constructor.
	 */
	override fun mapFrom(from: ProfileData): ProfileEntity? = from.response.let { result ->
		ProfileEntity(
			result.isMarried,
			result.weddingDate?.toDateTime(),
			result.backgroundPhoto,
			result.formData.ownerName,
			result.formData.ownerRole,
			result.formData.partnerName,
			result.formData.partnerRole,
			result.formData.avatarPhotoOwner?.mapAvatar(),
			result.formData.avatarPhotoPartner?.mapAvatar(),
			result.formData.vendor?.mapVenue()
		)
	}

	private fun AvatarData.mapAvatar() = AvatarEntity(
		this.name ?: "",
		this.initial ?: "",
		this.userId,
		this.colorHex,
		this.urlPhoto ?: ""
	)

	/**
	 * The form data's vendor field is mapped field by field into a ProfileVenueEntity.
	 */
	private fun ProfileVenueData.mapVenue() = ProfileVenueEntity(
		this.name,
		this.id,
		this.listed,
		this.categoryId,
		this.categoryIcon,
		this.categoryDescription,
		this.categoryUrl,
		this.categoryUrlTools
	)

	// Epoch seconds to a UTC date-time
	private fun Long.toDateTime(): LocalDateTime = LocalDateTime.ofEpochSecond(this, 0, ZoneOffset.UTC)
}
