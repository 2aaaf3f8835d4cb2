package net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model

import androidx.annotation.Keep
import com.google.gson.JsonElement
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Banner
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestGroup
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestList
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestMenu
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable
import net.wellavik.planner.multi.guestlist.presentation.commons.model.PendingGuestsBanner

/**
 * One event: its guests with their RSVP counts, the groups, menus, tables and lists they are
 * sorted into, how many guests of the list are not in it yet, and the sign-up link.
 */
@Keep
data class EventDetailResponse(
    val title: String,
    val iconUrl: String,
    val totalGuests: Int,
    val totalAttending: Int,
    val totalDeclined: Int,
    val guestList: List<Guest>,
    val groupList: List<GuestGroup>,
    val menuList: List<GuestMenu>,
    val tableList: List<GuestTable>,
    val listList: List<GuestList>,
    val banner: Banner?,
    val pendingGuestsBanner: PendingGuestsBanner?,
    val numberOfNotAddedGuests: Int,
    val shareUrl: String?,
    val trackingInfo: JsonElement?
)
