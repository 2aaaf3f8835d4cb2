/*
 * Loads the guests not yet on an event, groups them into expandable sections, lets the user filter
 * them by name and toggle selection, and submits the selected ids. Every result goes to the UI
 * through viewStateLiveData as Loading, Content or Error. allGuests holds the fetched sections and
 * visibleGuests the subset shown, and both are changed in place on the main thread. Both requests
 * subscribe on ioScheduler, deliver on mainScheduler and are added to disposables.
 */
package guestlist.addguest.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import app.net.convert.Converter
import app.guest.event.EventSource
import app.guest.event.EventError
import app.guest.events.fetch.FetchErrorBase
import app.guest.events.fetch.GuestEventFetcher
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestListGroup
import guestlist.ui.items.GuestItem
import guestlist.ui.items.GuestGroupItem
import net.wellavik.planner.multi.guestlist.presentation.fragments.addguest.model.AddGuestsResponse
import guestlist.ui.state.GuestListError
import guestlist.ui.state.GuestListState
import app.ui.expandable.header.HeaderExpandableData
import app.web.config.ConnectionStateProvider

class AddGuestPresenter(
    private val eventId: Int,
    private val getGuestNotAddedToEventListUC: GuestEventFetcher,
    private val addGuestsToEventUC: EventSource
) : ViewModel(), GuestListView, Converter, ConnectionStateProvider, ObservableHost by ObservableHostImpl() {

    /**
     * Created on first access, so a state can be posted before any observer reads viewState.
     */
    private val viewStateLiveData by lazy { MutableLiveData<ViewState>() }

    override val viewState: MutableLiveData<ViewState>
        get() = viewStateLiveData

    val allGuests = mutableListOf<GuestGroupItem>()
    /**
     * Holds the same GuestGroupItem instances as allGuests, not copies, and is the very list
     * passed inside each posted state, so later changes to it reach what the UI already holds.
     */
    val visibleGuests = mutableListOf<GuestGroupItem>()

    var hasSearchText = false

    override fun onAddGuestClicked() {
        // Drops a repeated call while a request is in flight; Loading stays until a later result
        // replaces it.
        if (isLoading()) return
        postLoading()
        // onErrorResumeNext turns a stream error into a Failure, so the subscriber, which has no
        // error handler, gets every outcome as a result; the map builds the sections before
        // observeOn switches to the main thread.
        getGuestNotAddedToEventListUC.fetchById(eventId, AddGuestsResponse::class)
            .onErrorResumeNext { Single.just(Failure(ErrorResponse.Unexpected(it))) }
            .subscribeOn(ioScheduler)
            .map { result ->
                when (result) {
                    is Failure -> Failure(result.error)
                    is Success -> Success(toGuestItems(result.value))
                }
            }
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Failure -> postError(mapErrorResponse(result.error))
                    is Success -> {
                        // Both lists are refilled rather than replaced, because visibleGuests is
                        // the list object the UI state refers to.
                        allGuests.clear()
                        allGuests.addAll(result.value)
                        visibleGuests.clear()
                        visibleGuests.addAll(allGuests)
                        postContent(GuestListState.AllGuests(visibleGuests))
                    }
                }
            }.addTo(disposables)
    }

    override fun refreshGuests() {
        addSelectedGuests()
    }

    override fun setAllSelected(select: Boolean) {
        // Reaches only the sections currently visible, so guests hidden by a filter keep their
        // selection.
        visibleGuests.forEach { item ->
            item.subItems.forEach { subItem ->
                (subItem as GuestItem).guest.isSelected = select
            }
        }
        postContent(GuestListState.RefreshList(visibleGuests, true))
    }

    override fun hasSelection(): Boolean {
        return hasSearchText
    }

    override fun toggleGuest(guest: Guest) {
        guest.isSelected = !guest.isSelected

        // and now force refresh to rebind items
        postContent(GuestListState.RefreshList(visibleGuests, true))
    }

    override fun getSelectedCount(): Int = allGuests.map { it.subItems.size }.sum()

    override fun showEmptyState() {
        onAddGuestClicked()
    }

    override fun showMessage(text: String) {
        // Filters case-insensitively: for the text "an", a guest named "Anna" matches because both
        // sides are lowercased first.
        visibleGuests.clear()
        setSearchActive(text.isNotEmpty())
        if (text.isEmpty()) {
            // refreshItems is called before reuse because an earlier search narrowed these shared
            // sections with setSubItems.
            allGuests.forEach { it.refreshItems() }
            visibleGuests.addAll(allGuests)
            postContent(GuestListState.AllGuests(visibleGuests))
        } else {
            allGuests.forEach { countrySection ->
                val filteredGuests = countrySection.subItems.filter { (it as GuestItem).guest.fullName.toLowerCase().contains(text.toLowerCase()) }
                if (filteredGuests.isNotEmpty()) {
                    // The section object in allGuests is itself narrowed here, and a section with
                    // no match is left out of visibleGuests.
                    countrySection.setSubItems(filteredGuests)
                    visibleGuests.add(countrySection)
                }
            }
            postContent(GuestListState.FilteredGuests(visibleGuests))
        }
    }

    private fun isLoading() = viewStateLiveData.value is ViewState.Loading

    private fun postError(error: Throwable) = viewStateLiveData.setValue(ViewState.Error(error))

    private fun postContent(content: GuestListState) = viewStateLiveData.setValue(ViewState.Content(content))

    private fun postLoading() = viewStateLiveData.setValue(ViewState.Loading)

    /**
     * Reads items, not subItems, across all sections; distinct keeps one copy of an id found in
     * several sections, so [3, 5] and [5] become [3, 5].
     */
    private fun getSelectedGuestIds() = allGuests.map {
        it.items.filter { item -> (item as GuestItem).guest.isSelected }.map { item -> (item as GuestItem).guest.id }
    }.flatten().distinct()

    private fun addSelectedGuests() {
        val guestIds = this.getSelectedGuestIds()
        postLoading()
        // An empty selection still calls addGuests with an empty list; on success the posted
        // content is GuestListState.Loading.
        addGuestsToEventUC.addGuests(eventId, guestIds)
            .onErrorResumeNext { Single.just(Failure(ErrorResponse.Unexpected(it))) }
            .subscribeOn(ioScheduler)
            .map { result ->
                when (result) {
                    is Failure -> Failure(result.error)
                    is Success -> Success(result.value)
                }
            }
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Failure -> postError(mapErrorResponse(result.error))
                    is Success -> postContent(GuestListState.Loading)
                }
            }.addTo(disposables)
    }

    /**
     * Guests with an empty name are dropped, and each remaining GuestItem gets a callback that
     * posts RefreshList with false. There is one section per group, holding the guests with that
     * groupId, and empty sections are removed. Ungrouped guests go last in one section. With
     * groups A (id 1) and B (id 2), one guest in group 1 and one ungrouped, the result is [A with
     * 1, ungrouped with 1], and B is dropped.
     */
    private fun toGuestItems(response: AddGuestsResponse) : List<GuestGroupItem> {
        val guests = response.guests
            .filterNot { it.name.isEmpty() }
            .map { GuestItem(it) { postContent(GuestListState.RefreshList(visibleGuests, false)) } }
        val groupSections = response.groups.map { group ->
            val guestsForGroup = guests.filter { it.guest.groupId == group.id }
            GuestGroupItem(data = HeaderExpandableData(group.name,guestsForGroup.size), items = guestsForGroup)
        }.filter { it.items.isNotEmpty() }.toMutableList()

        val guestWithNoGroup = guests.filter { it.guest.groupId == GuestListGroup.ungroupedId() }
        if (guestWithNoGroup.isNotEmpty()) {
            groupSections.add(GuestGroupItem(groupId = GuestListGroup.ungroupedId(), data = HeaderExpandableData(count = guestWithNoGroup.size), items = guestWithNoGroup))
        }

        return groupSections
    }

    /**
     * Error types with no mapping of their own are passed through unchanged.
     */
    private fun mapErrorResponse(error: ErrorResponse): ErrorResponse {
        return when(error) {
            is FetchErrorBase.ThrowableError -> ErrorResponse.Unexpected(error)
            is EventError.EventNotFoundError -> GuestListError.Generic
            else -> error
        }
    }

    private fun setSearchActive(isActive: Boolean) {
        hasSearchText = isActive
    }

}
