package app.guestlist.eventsummary.viewmodel

import app.guest.analytics.EventAnalyticsGateway
import app.guest.analytics.EventAnalyticsError
import guest.event.WeltaNixFetcher
import guest.event.EventError
import app.guestlist.analytics.error.ApiFailure
import app.guestlist.analytics.error.ErrorWrapper
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.tracking.TrackInWebUseCase
import d.r.o_2
import d.r.t_2
import i.b.g0.a
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.EventFormInfo
import net.wellavik.planner.multi.guestlist.presentation.fragments.analytics.model.EventAnalyticsResponse

internal class EventViewModelImpl constructor(
    private val eventId: Int,
    private val getEventAnalyticsUC: EventAnalyticsGateway,
    private val getEventSettingsUC: WeltaNixFetcher,
    private val trackInWebUC: TrackInWebUseCase
) : EventViewModel, t_2(), ObservableHost by ObservableHostImpl() {

    /**
     * Created lazily, on first access, through ViewStateLiveDataFactory.
     */
    override val viewState: o_2<ViewState> by lazy(ViewStateLiveDataFactory)

    // Tracking info is sent only after the first successful analytics load.
    private var trackingPending: Boolean = true

    /**
     * Unlike loadEventAnalytics, this neither checks nor sets Loading, so calls can overlap.
     */
    override fun loadEventFormInfo() {
        getEventSettingsUC.fetchEvent(eventId, EventFormInfo::class)
            .n(SettingsErrorMapper)
            .t(getIoScheduler())
            .l { result ->
                when (result) {
                    is Success -> ViewState.Content(result.value)
                    is Failure -> ViewState.Error(wrapError(result.error))
                }
            }.m(getMainScheduler())
            .q { viewState.m(it) }
            .a(disposables)
    }

    override fun loadEventAnalytics() {
        // Skips the call while the view state is Loading, so repeated triggers never start
        // overlapping analytics requests.
        if (isLoading()) return
        showLoading()

        getEventAnalyticsUC.getEventAnalytics(eventId, EventAnalyticsResponse::class)
            .n(UnexpectedErrorMapper)
            .t(getIoScheduler())
            .h {
                // Tracking is sent on the first Success only; failures leave trackingPending set,
                // so a later successful reload still sends it.
                if (it is Success && trackingPending) {
                    trackInWebUC(it.value.trackingInfo)
                    trackingPending = false
                }
            }
            .l { result ->
                when (result) {
                    is Success -> ViewState.Content(result.value)
                    is Failure -> ViewState.Error(wrapError(result.error))
                }
            }
            .m(getMainScheduler())
            .q { viewState.m(it) }
            .a(disposables)
    }

    /**
     * An empty-state retry is just another analytics load, with the same in-progress guard.
     */
    override fun showEmptyState() = loadEventAnalytics()

    /**
     * Analytics and event errors get wrapped; any other ErrorResponse, such as Unexpected, passes
     * through unchanged.
     */
    private fun wrapError(errorResponse: ErrorResponse): ErrorResponse = when (errorResponse) {
        is EventAnalyticsError -> ApiFailure(errorResponse)
        is EventError -> ErrorWrapper(errorResponse)
        else -> errorResponse
    }

    fun isLoading(): Boolean = viewState.e() is ViewState.Loading

    fun showLoading() {
        viewState.m(ViewState.Loading)
    }

    override fun x0() {
        super.x0()
        disposables.e()
    }
}
