/*
 * Backs the guest-list part of an event settings form. It loads the lists of one event and can
 * delete one of them, publishing Loading, Content or Error states through viewState. Both calls
 * run on ioScheduler, deliver on mainScheduler and are kept in disposables, all three supplied by
 * the ObservableHost delegate. onBackPressed performs the load, and showErrorMessage deletes a
 * list and then calls onBackPressed to reload. Errors from either use case go through mapError
 * before the screen sees them.
 */
package guestlist.lists

import app.guest.deleteevent.DeleteEventError
import app.guest.deleteevent.EventDeleter
import n.a.a.d.a.d.eventlist.EventListError
import n.a.a.d.a.d.eventlist.EventListSource
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.web.config.ConnectionStateProvider
import androidx.lifecycle.MutableLiveData
import dravanex.model.EventFormSettingItem
import dravanex.model.EventFormSettingsFailure
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestList
import androidx.lifecycle.ViewModel

/**
 * eventId is fixed for the instance and is sent with every load and delete call.
 */
internal class GuestListViewModel constructor(
    private val eventId: Int,
    private val getListOfListsUC: EventListSource,
    private val deleteListUC: EventDeleter
) : ViewModel(), GuestListContract,
    ConnectionStateProvider,
    ObservableHost by ObservableHostImpl() {

    /**
     * Turns any error thrown by the delete Single into Failure(Unexpected), so the Single ends
     * with a Result instead of an error.
     */
    private object UnexpectedListErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, ErrorResponse>>> {
        override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> {
            return Single.just(Failure(ErrorResponse.Unexpected(exception)))
        }
    }

    /**
     * Same conversion for the list load; it is a separate object because the Result value type
     * differs.
     */
    private object UnexpectedListsErrorMapper : Function<Throwable, SingleSource<out Result<List<GuestList>, ErrorResponse>>> {
        override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> {
            return Single.just(Failure(ErrorResponse.Unexpected(exception)))
        }
    }

    /**
     * Created on first access. Loading is posted so it works from any thread, while Content and
     * Error are set on the main thread after observeOn.
     */
    override val viewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }
    override var isSaveEnabled: Boolean = false

    override fun onBackPressed() {
        viewState.postValue(ViewState.Loading)
        // Any thrown load error becomes Failure(Unexpected), which mapError returns unchanged.
        getListOfListsUC.loadEvents(eventId, GuestList::class).onErrorResumeNext(UnexpectedListsErrorMapper)
            .subscribeOn(ioScheduler).map {
                // Runs on the io thread, since it sits before observeOn; an empty list gives
                // Content with no items.
                when (it) {
                    is Success<List<GuestList>> -> ViewState.Content(it.value.toListItems())
                    is Failure -> ViewState.Error(mapError(it.error))
                }
            }.observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .addTo(disposables)
    }

    /**
     * Deletes list listId of this event; on failure the screen shows Error and isSaveEnabled keeps
     * its current value.
     */
    override fun showErrorMessage(listId: Int) {
        viewState.postValue(ViewState.Loading)
        deleteListUC.deleteEvent(
            eventId = eventId, listId = listId)
            .onErrorResumeNext(UnexpectedListErrorMapper)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result: Result<Boolean, ErrorResponse> ->
            when (result) {
                is Failure -> viewState.setValue(ViewState.Error(mapError(result.error)))
                is Success -> {
                    // A successful delete changes the form, so saving is enabled until showLoading
                    // sets the flag again.
                    isSaveEnabled = true
                    // Reloads the lists so the deleted one disappears; this posts Loading again.
                    onBackPressed()
                }
            }
        }
            .addTo(disposables)
    }

    /**
     * Whether the list changed since the form opened, so saving the event is enabled.
     */
    override fun showLoading(show: Boolean) {
        // Apart from a successful delete, this is the only place that writes the flag.
        isSaveEnabled = show
    }

    /**
     * Only reloads the lists, exactly as onBackPressed does.
     */
    override fun showEmptyState() {
        onBackPressed()
    }

    // Maps the use case errors to the errors shown by the settings screen.
    private fun mapError(response: ErrorResponse): ErrorResponse {
        // Example: EventListError.NotFound becomes SettingsNotLoaded and DeleteEventThrowableError
        // becomes SettingNotSaved. Any other response, including Unexpected from the mappers, is
        // returned as is.
        var error = response
        if (response is EventListError.NotFound) {
            error = EventFormSettingsFailure.SettingsNotLoaded
        } else if (response is DeleteEventError.DeleteEventThrowableError) {
            error = EventFormSettingsFailure.SettingNotSaved
        }
        return error
    }

    /**
     * Keeps the source order and copies only id and name into each item.
     */
    private fun List<GuestList>.toListItems(): List<EventFormSettingItem.StandardItem> =
        map {
            EventFormSettingItem.StandardItem(it.id, it.name)
        }

}
