/*
 * States of the guest list screen: loaded content, loading, and the result of an
 * email-confirmation check.
 */
package app.guestlist.ui.state

import app.guestlist.items.GuestGroupItem
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Banner
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestEvent
import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions
import net.wellavik.planner.multi.guestlist.presentation.commons.model.PendingGuestsBanner

sealed class GuestListState {
    /**
     * Not a data class, so instances compare by identity, and callers can still change groupList
     * after the state is built.
     */
    class Content(
        val eventList: List<GuestEvent>,
        val groupList: MutableList<GuestGroupItem>,
        val banner: Banner?,
        val pendingGuestsBanner: PendingGuestsBanner?,
        val isLoaded: Boolean,
        val totalCount: Int
    ) : GuestListState()

    data class Loading(val showLoading: Boolean = true) : GuestListState()
    data class EmailConfirmed(val messageOption: MessageOptions?, val isConfirmed: Boolean) : GuestListState()
}
