package net.wellavik.core.domain.guest.data.datasources.remoteguest.model.event

import com.google.gson.JsonElement
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.RemoteMenuItemEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.common.RemoteBannerEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.group.RemoteGroupEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.guestinfo.RemoteGuestEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.list.RemoteListEntity
import net.wellavik.core.domain.guest.data.datasources.remoteguest.model.table.RemoteTableEntity

/**
 * One event with its guests, their RSVP counts, and the groups, menus, tables and lists they are
 * sorted into, how many guests of the list are not in it yet, and the sign-up link.
 */
data class RemoteEventDetailEntity(
    val id: Int = -1,
    val title: String? = null,
    val iconUrl: String? = null,
    val totalGuests: Int = 0,
    val totalAttending: Int = 0,
    val totalDeclined: Int = 0,
    val guestList: List<RemoteGuestEntity>? = null,
    val groupList: List<RemoteGroupEntity>? = null,
    val menuList: List<RemoteMenuItemEntity>? = null,
    val tableList: List<RemoteTableEntity>? = null,
    val listList: List<RemoteListEntity>? = null,
    val banner: RemoteBannerEntity? = null,
    val pendingGuestsBanner: RemotePendingGuestsBannerEntity? = null,
    val numberOfNotAddedGuests: Int = 0,
    val shareUrl: String? = null,
    val trackingInfo: JsonElement? = null
)
