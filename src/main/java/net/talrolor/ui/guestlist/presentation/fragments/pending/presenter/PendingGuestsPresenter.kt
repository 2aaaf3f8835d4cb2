/*
 * Holds the pending-guests screen state in a ViewModel and runs load, confirm, ignore and
 * bulk-confirm requests on the io scheduler. Results are published on the main scheduler into a
 * single viewState LiveData. That LiveData also serves as a lock: loadPendingGuests and
 * bulkConfirm set Loading, every action returns early while it holds, and the next Content or
 * Error value releases it. Failures become an ErrorResponse for the view, and failed writes reload
 * the list. Subscriptions are added to the shared disposables and cleared with the ViewModel.
 */
package net.talrolor.ui.guestlist.presentation.fragments.pending.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import n.a.a.d.a.d.guestconfirm.ConfirmationError
import n.a.a.d.a.d.guestconfirm.GuestConfirmer
import app.weltanix.ignore.GuestEventIgnorer
import app.weltanix.ignore.GuestIgnoreError
import app.guest.pending.PendingGuestError
import app.guest.pending.PendingGuestSource
import app.tracking.TrackInWebUseCase
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import net.talrolor.ui.guestlist.presentation.fragments.pending.state.ErrorState
import net.talrolor.ui.guestlist.presentation.fragments.pending.state.PendingGuestsEvent
import app.web.config.ConnectionStateProvider
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.fragments.pending.model.PendingGuestsResponse

class PendingGuestsPresenter(
    private val onRefreshGuestListCallback: () -> Unit,
    private val getPendingGuestsUC: PendingGuestSource,
    private val ignoreGuestUC: GuestEventIgnorer,
    private val confirmGuestUC: GuestConfirmer,
    private val trackInWebUC: TrackInWebUseCase
) : ViewModel(), ObservableHost by ObservableHostImpl(), PendingGuestsView,
    ConnectionStateProvider {

    /**
     * Limits the web tracking call to the first successful load made by this presenter.
     */
    private var trackingPending : Boolean = true
    override val viewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }

    /** Maps the use case errors to the errors shown by the view. */
    private fun toDomainError(response: ErrorResponse) = when (response) {
        is PendingGuestError.NotFound -> ErrorResponse.Unexpected(cause = response)
        is GuestIgnoreError.NotIgnored,
        is ConfirmationError.NotConfirmed -> ErrorState.ThrowableError(cause = response)
        else -> {
            // Other errors, such as the ErrorResponse.Unexpected made by a failed load, pass
            // through unchanged. In the branches above the response itself is the cause, so an
            // ErrorResponse is usable as a Throwable.
            response
        }
    }

    /**
     * Refresh hook that reloads the list, subject to the same Loading guard.
     */
    override fun showEmptyState() = loadPendingGuests()

    /** Sends the request to confirm the list of guests. */
    override fun bulkConfirm(guestIdList: List<Int>) {
        // Returns early while a load or another bulk confirm is still running.
        if (isLoading()) return

        showLoading()
        // Stream errors are turned into Failure values, so the subscribe lambda, which has no
        // error handler, only ever receives Success or Failure.
        confirmGuestUC.confirmGuests(guestIdList)
            .onErrorResumeNext { Single.just(Failure(ConfirmationError.NotConfirmed(it))) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Failure -> {
                        // emitError must come first because it replaces Loading. Otherwise
                        // loadPendingGuests would still see Loading and return without reloading.
                        emitError(toDomainError(result.error))
                        loadPendingGuests()
                    }
                    is Success -> emitState(PendingGuestsEvent.NoOpEvent)
                }
            }
            .addTo(disposables)
    }

    override fun loadPendingGuests() {
        if (isLoading()) return

        showLoading()
        getPendingGuestsUC.getPendingGuests(PendingGuestsResponse::class)
            .onErrorResumeNext { Single.just(Failure(ErrorResponse.Unexpected(it))) }
            .subscribeOn(ioScheduler)
            .doOnSuccess {
                // Runs before observeOn, on the thread the result arrives on, and only for a
                // Success while the flag is still set. For example, the first load tracks and a
                // later reload does not.
                if (it is Success && trackingPending) {
                    trackInWebUC.track(it.value.trackingInfo)
                    trackingPending = false
                }
            }
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Failure -> emitError(toDomainError(result.error))
                    is Success -> emitState(PendingGuestsEvent.ShowPendingList(result.value.guests))
                }
            }
            .addTo(disposables)
    }

    override fun confirmGuest(guestId: Int) {
        if (isLoading()) return

        // Unlike the bulk path, this emits content rather than Loading, so it blocks no further
        // actions and the view learns which guest is being handled.
        emitState(PendingGuestsEvent.GuestIdEvent(guestId))
        confirmGuestUC.confirmGuest(guestId = guestId)
            .onErrorResumeNext { Single.just(Failure(GuestIgnoreError.NotIgnored(it))) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Failure -> {
                        emitError(toDomainError(result.error))
                        // The reload restores the list after a failed confirm. On success the
                        // owner is told to refresh instead, and viewState keeps the GuestIdEvent.
                        loadPendingGuests()
                    }
                    is Success -> onRefreshGuestListCallback()
                }
            }
            .addTo(disposables)
    }

    override fun ignoreGuest(guestId: Int) {
        if (isLoading()) return

        emitState(PendingGuestsEvent.GuestIdEvent(guestId))
        // Follows the same flow as confirmGuest, but goes through the ignore use case.
        ignoreGuestUC.ignoreGuestEvent(idTravel = guestId)
            .onErrorResumeNext { Single.just(Failure(GuestIgnoreError.NotIgnored(it))) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Failure -> {
                        emitError(toDomainError(result.error))
                        loadPendingGuests()
                    }
                    is Success -> onRefreshGuestListCallback()
                }
            }
            .addTo(disposables)
    }

    /**
     * Loading is the only blocking state; both Content and Error let new requests through.
     */
    private fun isLoading() = viewState.value is ViewState.Loading

    private fun showLoading() {
        viewState.value = ViewState.Loading
    }

    private fun emitState(state: PendingGuestsEvent) {
        viewState.value = ViewState.Content(state)
    }

    private fun emitError(response: ErrorResponse) {
        viewState.value = ViewState.Error(response)
    }

    /**
     * Disposing pending subscriptions stops their callbacks from writing to viewState after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
