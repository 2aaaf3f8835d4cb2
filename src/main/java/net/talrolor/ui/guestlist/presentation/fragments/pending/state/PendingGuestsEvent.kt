/*
 * Content the presenter puts in ViewState.Content: the loaded list, the id of a guest being
 * handled, or nothing.
 */
package net.talrolor.ui.guestlist.presentation.fragments.pending.state

import net.wellavik.planner.multi.guestlist.presentation.commons.model.PendingGuest

sealed class PendingGuestsEvent {
    class ShowPendingList(val pendingList: List<PendingGuest>) : PendingGuestsEvent()
    class GuestIdEvent(val guestId: Int) : PendingGuestsEvent()
    object NoOpEvent : PendingGuestsEvent()
}
