/*
 * Drives the guest list screen by loading guests, moving guests between groups and checking email
 * confirmation, then publishing every outcome into one shared view state. Each operation runs an
 * Rx chain on the io scheduler and delivers its result on the main scheduler. Source errors are
 * turned into Failure values, so subscribers never receive an error signal. A Loading state acts
 * as a guard that drops new load or move requests while one is pending, and all subscriptions are
 * held in the shared disposables until the presenter is cleared.
 */
package app.guestlist.ui.viewmodel

import app.guest.move.GuestMover
import app.guest.move.MoveError
import app.guestlist.ui.state.GuestListFailure
import app.guestlist.ui.state.GuestListState
import guest.confirmation.ConfirmationChecker
import guest.confirmation.ConfirmationError
import guest.home.GuestListSource
import app.prefs.scoped.guestlist.read.FlagReader
import app.prefs.scoped.guestlist.write.FlagWriter
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.tracking.TrackInWebUseCase
import app.web.config.ConnectionStateProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions
import net.wellavik.planner.multi.guestlist.presentation.fragments.home.model.GuestListResponse

class GuestListPresenter(
    private val preferencesKeySuffix: String,
    private val getAllGuestsUseCase: GuestListSource,
    private val getGuestListVisitedUseCase: FlagReader,
    private val saveGuestListVisitedUseCase: FlagWriter,
    private val moveGuestToGroupUseCase: GuestMover,
    private val getEmailConfirmationUseCase: ConfirmationChecker,
    private val trackInWebUseCase: TrackInWebUseCase,
) : ViewModel(), GuestListViewModel, ConnectionStateProvider, ObservableHost by ObservableHostImpl() {

    /**
     * Created lazily on first access; viewState returns this same instance, so external observers
     * and internal writes share one LiveData.
     */
    private val viewStateHolder: MutableLiveData<ViewState> by lazy {
        MutableLiveData<ViewState>()
    }

    override val viewState: MutableLiveData<ViewState>
        get() = viewStateHolder

    /**
     * Stays null until the first successful load, and this is what lets tracking fire only once
     * per presenter.
     */
    private var guestListResponse: GuestListResponse? = null

    override fun getResponse(): GuestListResponse? = guestListResponse

    /**
     * Becomes true after the first successful load and is never reset, so canEditGuests reports
     * whether any list has ever been shown.
     */
    private var firstLoad: Boolean = false

    override fun canEditGuests(): Boolean = firstLoad

    override fun assignGroupIds(guestsToMove: List<Guest>, position: Int) {
        // Ignores the request if the current state is Loading, so repeated taps do not start a
        // second move.
        if(isLoading()) return
        setLoading()
        // Mapping the throwable to Failure(Unexpected) keeps every error on the success path,
        // where the map below turns it into ViewState.Error.
        val disposable = moveGuestToGroupUseCase
            .moveGuests(guestsToMove.map { it.id }, position)
            .onErrorResumeNext { throwable -> Single.just(Failure(ErrorResponse.Unexpected(throwable))) }
            .subscribeOn(ioScheduler)
            .map { result ->
                when (result) {
                    is Failure -> ViewState.Error(mapErrorResponse(result.error))
                    is Success -> ViewState.Content(result)
                }
            }
            .observeOn(mainScheduler)
            .subscribe { result ->
                viewStateHolder.value = result
                // After a successful move, the list is reloaded; by then the state is
                // Content(result) rather than Loading, so load passes its guard.
                if (result is ViewState.Content<*>) {
                    load()
                }
            }
        disposable.addTo(disposables)
    }

    override fun load(loading: Boolean, position: Int?) {
        if(isLoading()) return
        setLoading(loading)
        val disposable = getAllGuestsUseCase
            .getGuests(GuestListResponse::class)
            .onErrorResumeNext { throwable -> Single.just(Failure(ErrorResponse.Unexpected(throwable))) }
            .subscribeOn(ioScheduler)
            .doOnSuccess { result ->
                if(result is Success) {
                    // This runs in doOnSuccess, before the map step calls setGuestListResponse, so
                    // the first successful load sees null and tracks, and later loads skip it.
                    if(!isGuestListResponseSet()) {
                        trackInWebUseCase.track(result.value.trackingInfo)
                    }
                    // Each successful load starts a separate confirmation check, which writes its
                    // own state and may replace the content state emitted below.
                    checkEmailConfirmed()
                }
            }
            .map { result ->
                when (result) {
                    is Failure -> ViewState.Error(mapErrorResponse(result.error))
                    is Success -> {
                        val response = result.value
                        setGuestListResponse(response)
                        firstLoad = true
                        // Groups and guests are combined using each guest's groupId, and the
                        // result is copied into a mutable list for the position lookup.
                        val guests = combineGroupsAndGuests(
                            response.groupList,
                            response.guestList,
                            Guest::groupId
                        ).toMutableList()
                        // Without a position the value is -1; otherwise it is looked up in the
                        // combined list and passed on as totalCount.
                        val movedGuestPosition = position?.let { safePosition ->
                            val indexPositionToGuestId = guests.getPositionBy(safePosition)
                            indexPositionToGuestId
                        } ?: -1
                        val contentState = GuestListState.Content(
                            eventList = response.eventList,
                            groupList = guests,
                            banner = response.banner,
                            pendingGuestsBanner = response.pendingGuestsBanner?.takeIf { it.pendingNumber > 0 },
                            isLoaded = computeShowOnboarding(response.showOnboarding),
                            totalCount = movedGuestPosition,
                        )
                        ViewState.Content(contentState)
                    }
                }
            }
            .observeOn(mainScheduler)

        //Ejecución
        disposable
            .subscribe { state -> viewStateHolder.value = state }
            .addTo(disposables)
    }

    // The onboarding is shown only the first time the guest list is visited.
    private fun computeShowOnboarding(enabled: Boolean): Boolean = when {
        // Returns false at once when disabled, so the visited flag is neither read nor written.
        !enabled -> false
        // Any non-Success read counts as a first visit, so the flag is written and true is
        // returned; the next call then reads Success and returns false.
        getGuestListVisitedUseCase.readVisited(preferencesKeySuffix) !is Success -> {
            saveGuestListVisitedUseCase.writeVisited(preferencesKeySuffix)
            true
        }
        else -> false
    }

    private fun isGuestListResponseSet() = guestListResponse != null

    /**
     * True only when the current value is Content wrapping GuestListState.Loading; an Error state
     * or a null state counts as not loading.
     */
    private fun isLoading() = (viewState.value as? ViewState.Content<*>)?.value is GuestListState.Loading

    fun setGuestListResponse(value: GuestListResponse?) { this.guestListResponse = value }

    private fun setLoading(isLoading: Boolean = true) {
        // postValue hands the value to the main thread later instead of setting it right away.
        viewState.postValue(ViewState.Content(GuestListState.Loading(isLoading)))
    }

    override fun checkEmailConfirmed(messageOptions: MessageOptions?) {
        // Errors become ConfirmationError.NotFound, which mapErrorResponse turns into
        // OptionFailure when options are present.
        val disposable = getEmailConfirmationUseCase.isConfirmed(preferencesKeySuffix)
            .onErrorResumeNext { throwable -> Single.just(Failure(ConfirmationError.NotFound(throwable))) }
            .subscribeOn(ioScheduler)
            .map { result ->
                when (result) {
                    is Failure -> {
                        // With message options the failure keeps them through OptionFailure;
                        // without options every failure becomes UnknownFailure.
                        if (messageOptions != null) {
                            ViewState.Error(mapErrorResponse(result.error, messageOptions))
                        } else {
                            ViewState.Error(GuestListFailure.UnknownFailure)
                        }
                    }
                    is Success -> ViewState.Content(
                        GuestListState.EmailConfirmed(messageOptions, result.value)
                    )
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewStateHolder.value = state }
        disposable.addTo(disposables)
    }

    /**
     * Maps domain errors to UI-friendly failures.
     *
     * @param response Domain error received.
     * @param options Optional message options used in some confirmation errors.
     *
     * Expected use: internal, call before emitting `ViewState.Error`.
     */
    private fun mapErrorResponse(
        response: ErrorResponse,
        options: MessageOptions? = null
    ) = when (response) {
        is ConfirmationError.NotFound -> GuestListFailure.OptionFailure(options)
        is MoveError.NotMoved -> GuestListFailure.ThrowableFailure()
        else -> response
    }

    /**
     * The empty state simply triggers a normal reload.
     */
    override fun showEmptyState() {
        load()
    }

    override fun onCleared() {
        // Clearing disposables stops any pending chains from writing to the view state after the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

}
