/*
 * States a guest list screen can be in: an event loaded with its header, guest groups and optional
 * banners; form info for an event; or a flag for banner visibility.
 */
package guestlist.state

import app.guestlist.items.GuestGroupItem
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Banner
import net.wellavik.planner.multi.guestlist.presentation.commons.model.EventFormInfo
import net.wellavik.planner.multi.guestlist.presentation.commons.model.PendingGuestsBanner
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.EventDetailHeader

sealed class GuestListState {
    class LoadedState(val header: EventDetailHeader, val groupList: List<GuestGroupItem>, val banner: Banner?, val pendingGuestsBanner: PendingGuestsBanner?, val hasPendingGuests: Boolean): GuestListState()
    class FormInfoState(val info: EventFormInfo) : GuestListState()
    /**
     * Built without an argument, this state means the banner is enabled.
     */
    class BannerVisibility(val enabled:Boolean = true) : GuestListState()
}
