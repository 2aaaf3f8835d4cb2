/*
 * Turns an avatar image update response into an entity holding the image and whether the role is
 * partner. It yields null when the response is absent.
 */
package app.injection.chat

import app.mapper.Mapper
import net.wellavik.data.network.models.homescreen.UpdateAvatarImageData
import net.wellavik.domain.homescreen.profile.model.ProfileAvatarImageEntity

class ProfileAvatarImageMapper: Mapper<UpdateAvatarImageData, ProfileAvatarImageEntity>() {

	/**
	 * The comparison ignores case. A null response or role gives false, because the safe call
	 * yields null.
	 */
	private fun UpdateAvatarImageData.isPartner() = this.response
		?.role
		.equals("partner", true)

	override fun mapFrom(from: UpdateAvatarImageData): ProfileAvatarImageEntity? = from.response?.let {
		ProfileAvatarImageEntity(
			it.img,
			from.isPartner()
		)
	}
}
