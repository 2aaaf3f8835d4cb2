/*
 * Converts a domain MainEntity into the presentation Main model, copying plain fields as they are
 * and passing nested avatars, menu groups, offer, alerts and pending messages through their own
 * mappers.
 */
package net.wellavik.launcher.presentation.homescreen.model.main

import net.wellavik.domain.homescreen.main.model.MainEntity
import net.wellavik.launcher.presentation.homescreen.model.alert.map
import net.wellavik.launcher.presentation.homescreen.model.avatar.map
import net.wellavik.launcher.presentation.homescreen.model.menu.toGroup
import net.wellavik.launcher.presentation.homescreen.model.offer.toSpecialOffer
import net.wellavik.launcher.presentation.homescreen.model.pendingmessage.map

/**
 * Each read of this property builds a new Main; nothing is cached.
 */
val MainEntity.map: Main
	get() {
		// Null nested values stay null rather than becoming empty lists, so users of Main must
		// handle a null menu, alerts, deals or avatars.
		return Main(
			isLogged = isLogged,
			name = name,
			profileUrl = profileUrl,
			avatar = avatar?.map,
			userRole = userRole,
			numMessages = numMessages,
			urlMessages = urlMessages,
			title = title,
			weddingDate = weddingDate,
			backgroundPhoto = backgroundPhoto,
			avatarOwner = avatarOwner?.map,
			avatarPartner = avatarPartner?.map,
			venueName = venueName,
			website = website,
			menu = menu?.map { it.toGroup },
			sections = sections,
			deals = deals?.toSpecialOffer,
			alerts = alerts?.map { it.map },
			pendingMessages = pendingMessages?.map,
			trackingInfo = trackingInfo,
			hasToShowInitPlanner = hasToShowInitPlanner,
		)
	}
