package net.wellavik.core.domain.guest.domain.entities.event

import com.google.gson.JsonElement
import net.wellavik.core.domain.guest.domain.entities.MenuItemEntity
import net.wellavik.core.domain.guest.domain.entities.common.BannerEntity
import net.wellavik.core.domain.guest.domain.entities.group.GroupEntity
import net.wellavik.core.domain.guest.domain.entities.guestinfo.GuestEntity
import net.wellavik.core.domain.guest.domain.entities.list.ListEntity
import net.wellavik.core.domain.guest.domain.entities.table.TableEntity

/**
 * One event with its guests, their RSVP counts, and the groups, menus, tables and lists they are
 * sorted into, how many guests of the list are not in it yet, and the sign-up link.
 */
data class EventDetailEntity(
    val id: Int = -1,
    val title: String = "",
    val iconUrl: String = "",
    val totalGuests: Int = 0,
    val totalAttending: Int = 0,
    val totalDeclined: Int = 0,
    val guestList: List<GuestEntity> = emptyList(),
    val groupList: List<GroupEntity> = emptyList(),
    val menuList: List<MenuItemEntity> = emptyList(),
    val tableList: List<TableEntity> = emptyList(),
    val listList: List<ListEntity> = emptyList(),
    val banner: BannerEntity? = null,
    val pendingGuestsBanner: PendingGuestsBannerEntity? = null,
    val numberOfNotAddedGuests: Int = 0,
    val shareUrl: String? = null,
    val trackingInfo: JsonElement? = null
)
