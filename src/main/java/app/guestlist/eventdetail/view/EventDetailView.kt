/*
 * Defines the contract for an event detail screen that can refresh and build guest lists, exposing
 * observable view state and view type alongside the current event detail, plus commands to load,
 * switch view type, show or update guests for a list, and hide content.
 */
package app.guestlist.eventdetail.view

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import guestlist.group.combine.GuestListBuilder
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.EventDetailResponse
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.EventDetailViewType

interface EventDetailView : Refreshable, GuestListBuilder {
    val viewState: LiveData<ViewState>
    val viewType: LiveData<EventDetailViewType>
    /**
     * Nullable, so callers must handle the case where no event detail is available.
     */
    val eventDetail: EventDetailResponse?

    fun setLoading(forceRefresh: Boolean = true)
    fun showViewType(viewType: EventDetailViewType)
    fun showGuestList(guestsToMove: List<Guest>, listId: Int)
    fun updateGuestList(guestsToMove: List<Guest>, listId: Int)
    fun hideContent()
}
