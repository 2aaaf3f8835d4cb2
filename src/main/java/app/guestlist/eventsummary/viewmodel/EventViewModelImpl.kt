/*
 * Loads event form details and event analytics with Rx and publishes each outcome as a ViewState
 * on one LiveData. Both loaders take the same path: fetch on ioScheduler, turn thrown errors into
 * Failure items, map Success or Failure to Content or Error, then post on mainScheduler. Each
 * subscription goes into the shared disposables, which are cleared in onCleared.
 */
package app.guestlist.eventsummary.viewmodel

import app.guest.analytics.EventAnalyticsGateway
import app.guest.analytics.EventAnalyticsError
import guest.event.GuestEventFetcher
import guest.event.EventError
import app.guestlist.analytics.error.AnalyticsError.ApiFailure
import app.guestlist.analytics.error.AnalyticsError.ErrorWrapper
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.tracking.TrackInWebUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.addTo
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.EventFormInfo
import net.wellavik.planner.multi.guestlist.presentation.fragments.analytics.model.EventAnalyticsResponse

internal class EventViewModelImpl constructor(
    private val eventId: Int,
    private val getEventAnalyticsUC: EventAnalyticsGateway,
    private val getEventSettingsUC: GuestEventFetcher,
    private val trackInWebUC: TrackInWebUseCase
) : EventViewModel, ViewModel(), ObservableHost by ObservableHostImpl() {

    /**
     * Starts with no value, so isLoading is false until a load begins. Both loaders write here, so
     * observers keep whichever result arrives last.
     */
    override val viewState: MutableLiveData<ViewState> by lazy(ViewStateLiveDataFactory)

    // Tracking info is sent only after the first successful analytics load.
    private var trackingPending: Boolean = true

    override fun loadEventFormInfo() {
        // The mapper turns any thrown error into a Failure item, so the subscriber needs no error
        // callback. No Loading state is posted here.
        getEventSettingsUC.fetchEvent(eventId, EventFormInfo::class)
            .onErrorResumeNext(SettingsErrorMapper)
            .subscribeOn(ioScheduler)
            .map { result ->
                when (result) {
                    is Success -> ViewState.Content(result.value)
                    is Failure -> ViewState.Error(wrapError(result.error))
                }
            }.observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .addTo(disposables)
    }

    override fun loadEventAnalytics() {
        // A request that still shows Loading blocks new calls, so repeated refreshes start no
        // parallel requests.
        if (isLoading()) return
        showLoading()

        getEventAnalyticsUC.getEventAnalytics(eventId, EventAnalyticsResponse::class)
            .onErrorResumeNext(UnexpectedErrorMapper)
            .subscribeOn(ioScheduler)
            .doOnSuccess {
                // Failures and later successes leave the flag unchanged, so tracking fires at most
                // once per instance.
                if (it is Success && trackingPending) {
                    trackInWebUC.track(it.value.trackingInfo)
                    trackingPending = false
                }
            }
            .map { result ->
                when (result) {
                    is Success -> ViewState.Content(result.value)
                    is Failure -> ViewState.Error(wrapError(result.error))
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .addTo(disposables)
    }

    /**
     * An empty-state refresh requests analytics again and goes through the same loading guard.
     */
    override fun showEmptyState() = loadEventAnalytics()

    /**
     * For example, a settings failure arrives as EventError.NotFoundError and becomes
     * ErrorWrapper. ErrorResponse.Unexpected from the analytics mapper passes through unchanged.
     */
    private fun wrapError(errorResponse: ErrorResponse): ErrorResponse = when (errorResponse) {
        is EventAnalyticsError -> ApiFailure(errorResponse)
        is EventError -> ErrorWrapper(errorResponse)
        else -> errorResponse
    }

    fun isLoading(): Boolean = viewState.value is ViewState.Loading

    fun showLoading() {
        viewState.setValue(ViewState.Loading)
    }

    override fun onCleared() {
        super.onCleared()
        // This stops pending results from posting to viewState after the ViewModel is cleared.
        disposables.clear()
    }
}
