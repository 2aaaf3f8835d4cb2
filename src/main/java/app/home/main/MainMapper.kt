/*
 * Converts the home screen network response into a single MainEntity domain object. mapFrom reads
 * user data, main info, sections, the deals layer and tracking info from the response and hands
 * them to the MainEntity constructor. Nested objects go through private extension helpers that run
 * only when the source field is non-null, so a missing avatar, website, menu, deals layer or
 * pending message becomes null in the entity. Menus are converted recursively, and the wedding
 * date becomes a UTC LocalDateTime.
 */
package app.home.main

import app.mapper.Mapper
import n.a.e.b.tracking.TrackShowEntity
import net.wellavik.data.network.models.homescreen.AvatarData
import net.wellavik.data.network.models.homescreen.MainData
import net.wellavik.data.network.models.homescreen.MainDealsData
import net.wellavik.data.network.models.homescreen.MenuData
import net.wellavik.data.network.models.homescreen.PendingMessageData
import net.wellavik.data.network.models.homescreen.TrackShowData
import net.wellavik.data.network.models.homescreen.WebsiteData
import net.wellavik.domain.homescreen.avatar.model.AvatarEntity
import net.wellavik.domain.homescreen.main.model.MainDealsEntity
import net.wellavik.domain.homescreen.main.model.MainEntity
import net.wellavik.domain.homescreen.main.model.MenuEntity
import net.wellavik.domain.homescreen.main.model.PendingMessageEntity
import net.wellavik.domain.homescreen.main.model.WebsiteEntity
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class MainMapper: Mapper<MainData, MainEntity>() {
	/**
	 * Arguments are positional, so their order must match MainEntity's constructor. Sections,
	 * alerts and trackingInfo pass through unconverted. Despite the nullable return type, this
	 * body always builds an entity.
	 */
	override fun mapFrom(from: MainData): MainEntity?  {
		val result = from.response
		return MainEntity(
			result.userData.isLogged,
			result.userData.name,
			result.userData.profileUrl,
			result.userData.avatar?.mapAvatar(),
			result.userData.rol,
			result.userData.numMessages,
			result.userData.urlMessages,
			result.mainInfo.titleString,
			result.mainInfo.weddingDate?.toDateTime(),
			result.mainInfo.backgroundPhoto,
			result.mainInfo.avatarOwner?.mapAvatar(),
			result.mainInfo.avatarPartner?.mapAvatar(),
			result.mainInfo.venueName,
			result.mainInfo.website?.mapWebsite(),
			result.userData.menu?.mapMenus(),
			result.sections,
			result.dealsLayer?.mapDeals(),
			result.mainInfo.alerts,
			result.mainInfo.pendingMessages?.mapPendingMessage(),
			result.trackingInfo,
			result.mainInfo.hasToShowInitPlanner
		)
	}

	/**
	 * A missing name, initial or photo URL is replaced by an empty string. userId and colorHex are
	 * copied as they are.
	 */
	private fun AvatarData.mapAvatar() = AvatarEntity(
		this.name ?: "",
		this.initial ?: "",
		this.userId,
		this.colorHex,
		this.urlPhoto ?: ""
	)

	private fun PendingMessageData.mapPendingMessage() = PendingMessageEntity(
		this.title,
		this.link
	)

	private fun WebsiteData.mapWebsite() = WebsiteEntity(
		this.title,
		this.url,
		this.highlighted
	)

	/**
	 * Calls mapMenu on each item, which in turn calls mapMenus on any submenu, so nested menus of
	 * any depth are converted with their order kept.
	 */
	private fun List<MenuData>.mapMenus(): List<MenuEntity> = this.map {
		it.mapMenu()
	}

	private fun MenuData.mapMenu() = MenuEntity(
		this.title,
		this.icon,
		this.url,
		this.badge,
		this.submenu?.mapMenus(),
		this.trackingParams?.mapTrackShow()
	)

	private fun TrackShowData.mapTrackShow() = TrackShowEntity(
		this.dataTrackC,
		this.dataTrackA,
		this.dataTrackL,
		this.dataTrackV,
		this.dataTrackNi
	)

	/**
	 * Flattens the deals link into its title and url. link is read without a null check.
	 */
	private fun MainDealsData.mapDeals() = MainDealsEntity(
		this.items,
		this.link.title,
		this.link.url
	)

	// Epoch seconds to a UTC date-time
	private fun Long.toDateTime(): LocalDateTime = LocalDateTime.ofEpochSecond(this, 0, ZoneOffset.UTC)
}
