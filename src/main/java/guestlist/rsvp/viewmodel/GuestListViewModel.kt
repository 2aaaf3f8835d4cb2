/*
 * Loads RSVP guests for one event, or for all events when no id is given, and publishes Loading,
 * Content or Error through viewState. Loaded guests fill allItems grouped under letter headers.
 * search filters them by name prefix into visibleItems. A loadGuests call made while loading is
 * ignored.
 */
package guestlist.rsvp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.guest.rsvp.data.RsvpDataSource
import app.guest.rsvp.data.RsvpError
import app.guestlist.contacts.adapter.ContactListItem
import app.net.convert.Converter
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.ui.util.groupByFirstLetter
import app.web.config.ConnectionStateProvider
import guestlist.rsvp.state.GuestListState
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.RSVPGuest

open class GuestListViewModel(private val eventId: Int?, private val getListOfGuestsUseCase: RsvpDataSource
) : ViewModel(), GuestListContract, ConnectionStateProvider, Converter, ObservableHost by ObservableHostImpl() {

    override val viewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }

    override val visibleItems = mutableListOf<ContactListItem>()
    override val allItems = mutableListOf<ContactListItem>()
    /**
     * Reads isSelected from every guest in allItems, so guests hidden by the current search still
     * count.
     */
    override val selectedGuests: List<RSVPGuest>
        get() = allItems.filterIsInstance<RSVPGuest>().filter { it.isSelected }

    override fun search(text: String) {
        visibleItems.clear()
        // Matching contacts are regrouped, so the previous headers are rebuilt
        visibleItems.addAll(allItems.filter {
            it is ContactListItem.HeaderLetter ||
                    ((it as? ContactListItem.ContactItem)?.fullName()?.startsWith(text, true) == true)
        }.filterIsInstance<ContactListItem.ContactItem>().groupByFirstLetter())
        // Posting Content again makes observers redraw with the new visibleItems.
        postContent(GuestListState.Idle)
    }

    private val isLoading: Boolean
        get() = viewState.value is ViewState.Loading

    /**
     * Both lists are reset, so any active search filter is dropped after a reload.
     */
    private fun replaceGuests(list: List<ContactListItem>) {
        allItems.clear()
        allItems.addAll(list)
        visibleItems.clear()
        visibleItems.addAll(allItems)
    }

    private fun postContent(state: GuestListState) {
        viewState.value = ViewState.Content(state)
    }

    private fun postError(response: ErrorResponse) {
        viewState.value = ViewState.Error(response)
    }

    private fun postLoading() {
        viewState.value = ViewState.Loading
    }

    /**
     * A NotFound error from the data source is reported as unexpected; other errors pass through
     * unchanged.
     */
    private fun mapErrorResponse(response: ErrorResponse): ErrorResponse {
        return when (response) {
            is RsvpError.NotFound -> ErrorResponse.Unexpected(response)
            else -> response
        }
    }

    override fun showEmptyState() {
        loadGuests()
    }

    override fun loadGuests() {
        if (isLoading) return
        postLoading()
        // A non-null eventId selects the per-event fetch; null falls back to fetching every guest.
        val events = eventId?.let { getListOfGuestsUseCase.fetchForEvent(it, RSVPGuest::class) }
            ?: getListOfGuestsUseCase.fetchAll(RSVPGuest::class)
        // Thrown errors become a Failure value, so the subscriber only ever handles results.
        events.onErrorResumeNext {
            Single.just(Failure(ErrorResponse.Unexpected(it)))
        }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Failure -> postError(mapErrorResponse(result.error))
                    is Success -> {
                        replaceGuests(result.value.groupByFirstLetter())
                        postContent(GuestListState.Idle)
                    }
                }
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposing the pending load keeps a late result from being posted after the ViewModel is
        // cleared.
        disposables.clear()
        super.onCleared()
    }
}
