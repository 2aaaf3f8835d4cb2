package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.home

import com.google.gson.JsonElement
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.common.RemoteBannerEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.event.RemoteEventEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.event.RemotePendingGuestsBannerEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.group.RemoteGroupEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.guestinfo.RemoteGuestEntity

/**
 * The guest list home: the events, every guest with its groups, the banners and the link guests
 * use to sign themselves up.
 */
data class RemoteGuestHomeEntity(
    val eventList: List<RemoteEventEntity>? = null,
    val guestList: List<RemoteGuestEntity>? = null,
    val groupList: List<RemoteGroupEntity>? = null,
    val banner: RemoteBannerEntity? = null,
    val pendingGuestsBanner: RemotePendingGuestsBannerEntity? = null,
    val showOnboarding: Boolean = false,
    val shareUrl: String? = null,
    val trackingInfo: JsonElement? = null
)
