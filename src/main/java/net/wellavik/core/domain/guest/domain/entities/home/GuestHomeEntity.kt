package net.wellavik.core.domain.guest.domain.entities.home

import com.google.gson.JsonElement
import net.wellavik.core.domain.guest.domain.entities.common.BannerEntity
import net.wellavik.core.domain.guest.domain.entities.event.EventEntity
import net.wellavik.core.domain.guest.domain.entities.event.PendingGuestsBannerEntity
import net.wellavik.core.domain.guest.domain.entities.group.GroupEntity
import net.wellavik.core.domain.guest.domain.entities.guestinfo.GuestEntity

/**
 * The guest list home: the events, every guest with its groups, the banners and the link guests
 * use to sign themselves up.
 */
data class GuestHomeEntity(
    val eventList: List<EventEntity> = emptyList(),
    val guestList: List<GuestEntity> = emptyList(),
    val groupList: List<GroupEntity> = emptyList(),
    val banner: BannerEntity? = null,
    val pendingGuestsBanner: PendingGuestsBannerEntity? = null,
    val showOnboarding: Boolean = false,
    val shareUrl: String? = null,
    val trackingInfo: JsonElement? = null
)
