/*
 * Maps a cover image update response to a ProfileCoverImageEntity carrying its image, or to null
 * when the response is absent.
 */
package app.injection.chat

import app.mapper.Mapper
import net.wellavik.data.network.models.homescreen.UpdateCoverImageData
import net.wellavik.domain.homescreen.profile.model.ProfileCoverImageEntity

class ProfileCoverImageMapper: Mapper<UpdateCoverImageData, ProfileCoverImageEntity>() {
	override fun mapFrom(from: UpdateCoverImageData): ProfileCoverImageEntity? = from.response?.let {
		ProfileCoverImageEntity(it.img)
	}
}
