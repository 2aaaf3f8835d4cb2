/*
 * Drives an event form that edits an existing event when eventId is given and creates a new one
 * when it is null. Each action posts Loading, runs a use case on ioScheduler, turns thrown errors
 * into Failure results, maps the result to Content or Error, and sets viewState on mainScheduler.
 * Loading doubles as a busy flag, so load, save and delete return early while viewState holds it.
 * All subscriptions go into the disposables that onCleared clears, and trackingPending is shared
 * by both tracking paths.
 */
package eventform.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import app.guest.event.add.GuestEventAdder
import app.guest.event.get.GuestEventGetter
import app.weltanix.update.GuestEventUpdater
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.web.config.ConnectionStateProvider
import app.guest.event.add.AddEventError.ThrowableError
import guest.event.GuestEventFetcher
import n.a.a.d.a.d.weltanix.GuestEventError
import n.a.a.d.a.d.weltanix.GuestEventSource
import app.tracking.TrackInWebUseCase
import net.wellavik.libraries.base.classes.Result
import dravanex.state.EventFormFailure
import dravanex.state.EventFormSettingsHolder
import dravanex.state.EventSaveState.CreatedEvent
import dravanex.state.EventSaveState.Idle
import dravanex.state.EventSaveState.ReceivedFormInfo
import dravanex.state.EventSaveState.Started
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.libraries.base.classes.ViewState.Content
import net.wellavik.libraries.base.classes.ViewState.Error
import net.wellavik.libraries.base.classes.ViewState.Loading
import net.wellavik.planner.multi.guestlist.presentation.commons.model.EventFormInfo
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model.EventFormTrackingInfo

class EventFormViewModel(
    private val eventId: Int?,
    private val getEventFormUC: GuestEventFetcher,
    private val addEventUC: GuestEventAdder,
    private val editEventUC: GuestEventUpdater,
    private val deleteEventUC: GuestEventSource,
    private val getEventSettingFormTrackingInfoUC: GuestEventGetter,
    private val trackInWebUC: TrackInWebUseCase
) : ViewModel(),
    EventFormContract,
    ConnectionStateProvider,
    ObservableHost by ObservableHostImpl() {

    /**
     * Created on first access; isLoading reads its current value as the busy flag.
     */
    override val viewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }
    /**
     * Receives the same disposables container that onCleared clears.
     */
    override val settingsInformation: EventFormSettingsHolder by lazy { EventFormSettingsHolder(disposables) }

    // Web tracking is sent only for the first successful load
    private var trackingPending = true

    /**
     * Reacting to an empty state just retries the load.
     */
    override fun showEmptyState() {
        loadEventForm()
    }

    override fun loadEventForm() {
        // Ignores the call while a previous load, save or delete still shows Loading.
        if (isLoading()) {
            return
        }

        if (eventId != null) {
            viewState.postValue(Loading)
            // Any thrown error becomes Failure(Unexpected), so errors reach the map as a Result
            // instead of ending the stream.
            getEventFormUC.fetchEvent(eventId, EventFormInfo::class).onErrorResumeNext {
                Single.just(Failure(ErrorResponse.Unexpected(it)))
            }.subscribeOn(ioScheduler).doOnSuccess {
                // Runs on the IO thread before mapping; only the first Success sends tracking, and
                // later reloads skip it.
                if (it is Success && trackingPending) {
                    trackInWebUC.track(it.value.trackingInfo)
                    trackingPending = false
                }
            }.map {
                // For example, a Failure holding a ThrowableError becomes Error(EventNotSaved).
                when (it) {
                    is Failure -> Error(mapError(it.error))
                    is Success -> Content(ReceivedFormInfo(it.value))
                }
            }.observeOn(mainScheduler).subscribe { data ->
                viewState.value = data
            }.addTo(disposables)
        } else {
            // Create mode has no fetch to carry trackingInfo, so tracking comes from a separate
            // request.
            loadEventSettingsTracking()

            // Posts a blank form at once; both Settings flags are eventId == null, which is always
            // true in this branch.
            viewState.postValue(
                Content(
                    ReceivedFormInfo(
                        EventFormInfo(
                            EventFormInfo.EventInfo(true, null, ""),
                            EventFormInfo.Settings(eventId == null, eventId == null),
                            JsonObject()
                        )
                    )
                )
            )
        }
    }

    override fun saveEvent(name: String, webPageEnabled: Boolean, seatingPlanEnabled: Boolean) {
        try {
            // Runs before the loading guard, so a name shorter than 3 characters such as "ab"
            // reports InvalidEventName even during a request, while "abc" passes.
            validateName(name)
            if (isLoading()) {
                return
            }

            viewState.postValue(Loading)
            // Edits when eventId is set and adds otherwise; either way errors become
            // Failure(Unexpected).
            val request: Single<out Result<Any, ErrorResponse>> =
                eventId?.let {
                    editEventUC.updateGuestEvent(
                        it,
                        name,
                        webPageEnabled,
                        seatingPlanEnabled
                    ).onErrorResumeNext { error: Throwable -> Single.just(Failure(ErrorResponse.Unexpected(error))) }
                } ?: run {
                    addEventUC.addEvent(name, webPageEnabled, seatingPlanEnabled)
                        .onErrorResumeNext { error: Throwable -> Single.just(Failure(ErrorResponse.Unexpected(error))) }
                }
            request.subscribeOn(ioScheduler).map {
                when (it) {
                    is Failure -> Error(mapError(it.error))
                    is Success -> {
                        // Editing returns to Idle; creating emits CreatedEvent with the success
                        // value cast to Int.
                        if (eventId != null) {
                            Content(Idle)
                        } else {
                            Content(CreatedEvent(it.value as Int))
                        }
                    }
                }
            }.observeOn(mainScheduler).subscribe { data ->
                viewState.value = data
            }.addTo(disposables)
        } catch (exception: ErrorResponse) {
            // Only ErrorResponse is caught here; mapError returns anything other than
            // ThrowableError and GuestEventUnexpectedError unchanged.
            viewState.postValue(Error(mapError(exception)))
        }
    }

    private fun validateName(name: String) {
        if (name.length < 3) throw EventFormFailure.InvalidEventName()
    }

    // Wraps use case errors into the form's own failures
    private fun mapError(it: ErrorResponse) = when (it) {
        is ThrowableError -> EventFormFailure.EventNotSaved(it)
        is GuestEventError.GuestEventUnexpectedError -> EventFormFailure.EventNotRemoved(it)
        else -> it
    }

    /**
     * True only while the latest delivered state is Loading; a Content or Error value clears it.
     */
    private fun isLoading() = viewState.value is Loading

    private fun loadEventSettingsTracking() {
        // The result is dropped apart from tracking, and subscribe() needs no error handler
        // because onErrorResumeNext turns errors into Failure.
        getEventSettingFormTrackingInfoUC.getEvent(EventFormTrackingInfo::class)
            .onErrorResumeNext {
                Single.just(Failure(ErrorResponse.Unexpected(it)))
            }.subscribeOn(ioScheduler).doOnSuccess {
                // Shares trackingPending with loadEventForm, so only the first successful tracking
                // request is sent.
                if (it is Success && trackingPending) {
                    trackInWebUC.track(it.value.trackingInfo)
                    trackingPending = false
                }
            }.observeOn(mainScheduler).subscribe()
            .addTo(disposables)
    }

    override fun deleteEvent() {
        // Only an existing event can be deleted; with a null eventId the call does nothing.
        eventId?.let {
            if (isLoading()) {
                return
            }

            viewState.postValue(Loading)
            deleteEventUC.deleteGuestEvent(it)
                .onErrorResumeNext { Single.just(Failure(ErrorResponse.Unexpected(it))) }
                .subscribeOn(ioScheduler).map {
                    // Success moves to Started; a GuestEventUnexpectedError failure becomes
                    // EventNotRemoved.
                    when (it) {
                        is Failure -> Error(mapError(it.error))
                        is Success -> Content(Started)
                    }
                }.observeOn(mainScheduler).subscribe { data ->
                    viewState.value = data
                }.addTo(disposables)
        }
    }

    override fun onCleared() {
        // Disposing pending requests stops their results from reaching viewState after the
        // ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }
}
