/*
 * Drives an event's guest screen: it loads the event detail, turns it into a view state for the
 * selected tab and publishes each state through the viewState LiveData. Each request runs on
 * ioScheduler, turns thrown errors into a Failure, maps Failure or Success to ViewState.Error or
 * ViewState.Content, and sets the result on mainScheduler. Each subscription is kept in the shared
 * disposables. The last successful response is cached in eventDetail, so a tab switch rebuilds the
 * state without a new request. The load and the guest moves share one busy flag, which is the
 * loading state held in viewState, and each successful move ends by reloading the event.
 */
package app.guestlist.eventdetail.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.guest.event3.GuestEventGateway
import guest.event.GuestEventFetcher
import guest.event.EventError
import app.guest.move.GuestMover
import app.guest.move.MoveError
import app.guest.move.ranged.RangedGuestMover
import app.guest.move.ranged.RangedMoveError
import app.guest.domain.movetomenu.MoveGuestToMenuUseCase
import app.guest.domain.movetomenu.error.MoveToMenuError
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import guestlist.state.ContactErrorResponse.ThrowableError as EventSettingsError
import guestlist.state.ContactErrorResponse.ExceptionError as MoveGuestsError
import guestlist.state.GuestListState.LoadedState as EventDetailState
import guestlist.state.GuestListState.FormInfoState
import guestlist.state.GuestListState.BannerVisibility as LoadingState
import app.tracking.TrackInWebUseCase
import app.web.config.ConnectionStateProvider
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.EventFormInfo
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.EventDetailHeader
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.EventDetailResponse
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.EventDetailViewType
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model.GuestStatus

class EventDetailViewModel(
    private val eventId: Int,
    private val getEventUC: GuestEventGateway,
    private val getEventSettingsUC: GuestEventFetcher,
    private val moveGuestToGroupUC: GuestMover,
    private val moveGuestToListUC: RangedGuestMover,
    private val moveGuestToMenuUC: MoveGuestToMenuUseCase,
    private val trackInWebUC: TrackInWebUseCase
) : ViewModel(),
    EventDetailView,
    ConnectionStateProvider,
    ObservableHost by ObservableHostImpl() {

    /**
     * Holds the last successfully loaded response and stays null until the first load succeeds;
     * while it is null, buildViewState gives an error state.
     */
    override var eventDetail: EventDetailResponse? = null

    override fun canEditGuests(): Boolean = true

    override val viewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }
    /**
     * Starts on the GROUPS tab, and setLoading rebuilds the state for whichever tab is stored
     * here.
     */
    override val viewType: MutableLiveData<EventDetailViewType> by lazy { MutableLiveData(EventDetailViewType.GROUPS) }

    private fun hasEventDetail() = eventDetail != null

    override fun setLoading(forceRefresh: Boolean) {
        // Returns without a request while the loading state is shown, so repeated calls during a
        // pending load do not stack.
        if (isLoading()) return

        showLoading(forceRefresh)

        // Errors thrown by the gateway become Failure(Unexpected), so the chain always reaches map
        // with a result instead of ending in onError.
        getEventUC.getEventDetail(eventId, EventDetailResponse::class)
            .onErrorResumeNext { throwable -> Single.just(Failure(ErrorResponse.Unexpected(throwable))) }
            .subscribeOn(ioScheduler)
            .doOnSuccess { event ->
                // tracking is only sent on the first successful load
                if (event is Success && !hasEventDetail()) {
                    trackInWebUC.track(event.value.trackingInfo)
                }
            }
            .map { result ->
                when (result) {
                    is Failure -> ViewState.Error(mapError(result.error))
                    is Success -> {
                        // doOnSuccess runs before this map, so on the first load hasEventDetail()
                        // is still false there and the tracking call fires; after that eventDetail
                        // is set and reloads skip tracking.
                        eventDetail = result.value

                        val viewType = viewType.value ?: EventDetailViewType.GROUPS
                        // loadFlowEnabled is true only on this path, because tab switches use the
                        // default false.
                        buildViewState(viewType, loadFlowEnabled = true)
                    }
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.value = state }
            .addTo(disposables)
    }

    override fun showViewType(tab: EventDetailViewType) {
        // Both values are posted, so they may be applied after this returns. The state is built at
        // once from the cached eventDetail and is ViewState.Error(NullPointerException) if nothing
        // has loaded yet.
        viewType.postValue(tab)
        viewState.postValue(buildViewState(tab))
    }

    override fun hideContent() {
        // Unlike the other requests, this one neither checks nor shows the loading state. Thrown
        // errors become EventError.NotFoundError, which mapError wraps as EventSettingsError.
        getEventSettingsUC.fetchEvent(eventId, EventFormInfo::class)
            .onErrorResumeNext { exception -> Single.just(Failure(EventError.NotFoundError(exception))) }
            .subscribeOn(ioScheduler)
            .map { result ->
                when (result) {
                    is Failure -> ViewState.Error(mapError(result.error))
                    is Success -> ViewState.Content(FormInfoState(result.value))
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state ->
                // trigger the actual view update
                viewState.value = state
            }
            .addTo(disposables)
    }

    /**
     * Moves the given guests to group groupId and reloads the event when the move succeeds.
     */
    override fun assignGroupIds(guestsToMove: List<Guest>, groupId: Int) {
        if (isLoading()) return
        showLoading()

        val guestIds = guestsToMove.map { guest -> guest.id }

        moveGuestToGroupUC.moveGuests(guestIds, groupId)
            .onErrorResumeNext { throwable -> Single.just(Failure(MoveError.NotMoved(throwable))) }
            .subscribeOn(ioScheduler)
            .map { result ->
                when (result) {
                    is Failure -> ViewState.Error<ErrorResponse>(mapError(result.error))
                    is Success -> ViewState.Content(result)
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state ->
                // trigger the actual view update
                viewState.value = state
                // Setting the Content state first replaces the loading state, so the isLoading
                // guard in setLoading lets the reload through; after an error the error state
                // stays and no reload happens.
                if (state is ViewState.Content<*>) {
                    setLoading()
                }
            }
            .addTo(disposables)
    }

    /**
     * Same flow as assignGroupIds, but through the menu use case, which also receives eventId.
     */
    override fun showGuestList(guestsToMove: List<Guest>, listId: Int) {
        if (isLoading()) return
        showLoading()
        val guestIds = guestsToMove.map { it.id }

        moveGuestToMenuUC(guestIds, listId, eventId)
            .onErrorResumeNext { throwable -> Single.just(Failure(MoveToMenuError.NotMoved(throwable))) }
            .subscribeOn(ioScheduler)
            .map { result ->
                when (result) {
                    is Failure -> ViewState.Error<ErrorResponse>(mapError(result.error))
                    is Success -> ViewState.Content(result)
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state ->
                // trigger the actual view update
                viewState.value = state
                if (state is ViewState.Content<*>) {
                    setLoading()
                }
            }
            .addTo(disposables)
    }

    override fun showEmptyState() {
        // setLoading is called without an argument here and after each move, so forceRefresh takes
        // its default.
        setLoading()
    }

    /**
     * Moves guests to list listId of this event through the ranged mover, with the same guard,
     * loading state and reload as the other moves.
     */
    override fun updateGuestList(guestsToMove: List<Guest>, listId: Int) {
        if (isLoading()) return
        showLoading()
        val guestIds = guestsToMove.map { it.id }

        moveGuestToListUC.moveGuests(guestIds, listId, eventId)
            .onErrorResumeNext { throwable -> Single.just(Failure(RangedMoveError.NotMoved(throwable))) }
            .subscribeOn(ioScheduler)
            .map { result ->
                when (result) {
                    is Failure -> ViewState.Error<ErrorResponse>(mapError(result.error))
                    is Success -> ViewState.Content(result)
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state ->
                // trigger the actual view update
                viewState.value = state
                if (state is ViewState.Content<*>) {
                    setLoading()
                }
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposing pending subscriptions stops their callbacks from writing to viewState after
        // the view model is cleared.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Copies the icon, the title and the total, attending and declined counts into the header.
     */
    private fun buildHeader(response: EventDetailResponse): EventDetailHeader =
        EventDetailHeader(
            response.iconUrl,
            response.title,
            response.totalGuests,
            response.totalAttending,
            response.totalDeclined
        )

    // Wraps the use case errors into the errors shown by this screen
    private fun mapError(response: ErrorResponse): ErrorResponse =
        when (response) {
            is EventError.NotFoundError -> EventSettingsError(response)
            is MoveError.NotMoved,
            is RangedMoveError.NotMoved,
            is MoveToMenuError.NotMoved -> MoveGuestsError(response)
            else -> response
        }

    private fun buildViewState(type: EventDetailViewType, loadFlowEnabled: Boolean = false) =
        eventDetail.let { response ->
            if (response != null) {
                val header = buildHeader(response)
                val banner = response.banner
                // For example, a pendingNumber of 3 keeps the banner, while 0 or a null banner or
                // count gives null.
                val pendingGuestsBanner = response.pendingGuestsBanner
                // the pending guests banner is only shown when there are pending guests
                val pendingBanner = pendingGuestsBanner.takeIf { (it?.pendingNumber ?: 0) > 0 }
                val items = when (type) {
                    // Each tab pairs a category list with the Guest property that links a guest to
                    // it; only GROUPS then drops groups whose guests list is null or holds no
                    // entry with a guest.
                    EventDetailViewType.GROUPS ->
                        combineGroupsAndGuests(response.groupList, response.guestList, Guest::groupId, eventId)
                            .filter { group -> group.guests?.any { it.guest != null } ?: false }
                    // Attendance has no list in the response, so it uses the fixed guestStatuses
                    // from the companion object.
                    EventDetailViewType.ATTENDANCE ->
                        combineGroupsAndGuests(guestStatuses, response.guestList, Guest::statusId, eventId)
                    EventDetailViewType.MENU ->
                        combineGroupsAndGuests(response.menuList, response.guestList, Guest::menuId, eventId)
                    EventDetailViewType.SEATING_CHART ->
                        combineGroupsAndGuests(response.tableList, response.guestList, Guest::tableId, eventId)
                    EventDetailViewType.LISTS ->
                        combineGroupsAndGuests(response.listList, response.guestList, Guest::listId, eventId)
                }.toList()
                ViewState.Content(EventDetailState(header, items, banner, pendingBanner, loadFlowEnabled))
            } else {
                // Reached when no response is cached, for example when showViewType runs before
                // the first successful load.
                ViewState.Error(NullPointerException())
            }
        }

    // A request is in progress while the current state is the loading state
    private fun isLoading(): Boolean {
        val content = viewState.value as? ViewState.Content<*>
        // Only a Content wrapping LoadingState counts as busy; an Error, any other content or a
        // null value before the first post means idle.
        return (content?.value as? LoadingState) != null
    }

    private fun showLoading(forceRefresh: Boolean = true) {
        // The value is posted rather than set, so it lands on the main thread later.
        viewState.postValue(ViewState.Content(LoadingState(forceRefresh)))
    }

    companion object {
        /**
         * Holds every Guest.Status except NONE, each wrapped in a GuestStatus; the list is built
         * once for the class and shared by all instances.
         */
        private val guestStatuses =
            Guest.Status.values().filter { it != Guest.Status.NONE }.map { GuestStatus(it) }
    }
}
