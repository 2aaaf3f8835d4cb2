package net.wellavik.planner.multi.guestlist.presentation.fragments.home.model

import androidx.annotation.Keep
import com.google.gson.JsonElement
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Banner
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestGroup
import net.wellavik.planner.multi.guestlist.presentation.commons.model.PendingGuestsBanner
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestEvent

/**
 * The guest list home: the events row, every guest with its groups, the banners, whether to show
 * the onboarding, and the link guests use to sign themselves up.
 */
@Keep
data class GuestListResponse(
    val eventList: List<GuestEvent>,
    val guestList: List<Guest>,
    val groupList: List<GuestGroup>,
    val banner: Banner?,
    val pendingGuestsBanner: PendingGuestsBanner?,
    val showOnboarding: Boolean,
    val shareUrl: String?,
    val trackingInfo: JsonElement?
)
