/*
 * Runs three menu-item operations for one event (querying an entity, removing it and adding one by
 * name) and reports each as a single-use ViewState in state. Each public action stores itself as
 * retryAction, posts a loading marker, then starts an Rx Single on ioScheduler whose result is
 * handled on mainScheduler. Thrown errors become Failure values through the mapper objects, and
 * mapError renames failures before they reach the view. showEmptyState replays the stored action
 * and reset forgets it; every subscription joins disposables, which are cleared with the
 * ViewModel.
 */
package n.a.m.d.b.k.a.b.eventmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.guest.event.data.EventDataSource
import app.guest.event.data.EventError
import app.weltanix.delete.GuestEventDeleteError
import app.weltanix.delete.GuestEventDeleter
import app.guest.event.query.EventQueryApi
import app.guest.event.query.GuestEventError
import app.events.model.ConsumableEvent
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.entities.events.EntityEvent
import app.entities.events.InputError
import app.web.config.ConnectionStateProvider
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestMenu

class EventMenuViewModel(
    private val eventId: Int,
    private val addMenuItemToEventUC: EventDataSource,
    private val editMenuItemToEventUC: EventQueryApi,
    private val deleteMenuItemFromEventUC: GuestEventDeleter,
) : ViewModel(),
    MenuItemActions,
    ConnectionStateProvider,
    ObservableHost by ObservableHostImpl() {

    // Last requested operation, run again by showEmptyState()
    private var retryAction: (() -> Unit)? = null

    /**
     * Created on first access; every post uses setValue, so it must run on the main thread, which
     * is why results are observed on mainScheduler.
     */
    override val state: MutableLiveData<ConsumableEvent<ViewState>> by lazy {
        MutableLiveData<ConsumableEvent<ViewState>>()
    }

    override fun showEntity(entityId: Int, entityName: String) {
        // Capturing these arguments lets showEmptyState repeat exactly this request; the next
        // action overwrites it.
        retryAction = { showEntity(entityId, entityName) }
        postLoading()
        // A Success is reported as EntityUpdated, built from the returned item's id and name; a
        // Failure goes through mapError first.
        editMenuItemToEventUC.queryEvents(entityId, this.eventId, entityName, GuestMenu::class)
            .onErrorResumeNext(EditMenuErrorMapper)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { viewResultFrom ->
                when (viewResultFrom) {
                    is Failure -> this.postError(mapError(viewResultFrom.error))
                    is Success -> this.postContent(EntityEvent.EntityUpdated(viewResultFrom.value.id, viewResultFrom.value.name))
                }
            }
            .addTo(disposables)
    }

    override fun removeEntity(entityId: Int) {
        retryAction = { removeEntity(entityId) }
        postLoading()
        // The Success value is not used: EntityRemoved is built from the entityId passed in.
        deleteMenuItemFromEventUC.deleteGuestEvent(eventId, entityId)
            .onErrorResumeNext(DeleteMenuErrorMapper)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { viewResultFrom ->
                when (viewResultFrom) {
                    is Failure -> postError(mapError(viewResultFrom.error))
                    is Success -> postContent(EntityEvent.EntityRemoved(entityId))
                }
            }
            .addTo(disposables)
    }

    /**
     * Turns any thrown error into Failure(Unexpected) so the stream ends with a value; the
     * subscribe calls pass no error handler, so without this an error would go unhandled. The
     * three mapper objects do the same and differ only in the Result type they declare.
     */
    private object AddMenuErrorMapper : Function<Throwable, SingleSource<out Result<GuestMenu, ErrorResponse>>> {
        @Suppress("IMPLICIT_CAST_TO_ANY")
        override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> =
            Single.just(Failure(ErrorResponse.Unexpected(exception)))
    }

    private object DeleteMenuErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, ErrorResponse>>> {
        @Suppress("IMPLICIT_CAST_TO_ANY")
        override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> =
            Single.just(Failure(ErrorResponse.Unexpected(exception)))
    }

    private object EditMenuErrorMapper : Function<Throwable, SingleSource<out Result<GuestMenu, ErrorResponse>>> {
        @Suppress("IMPLICIT_CAST_TO_ANY")
        override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> =
            Single.just(Failure(ErrorResponse.Unexpected(exception)))
    }

    /**
     * Maps data-layer failures to one view error per operation, e.g. a GuestEventDeleteCause from
     * removeEntity becomes RemoveError; Unexpected from the mappers and any other type pass
     * through unchanged.
     */
    private fun mapError(response: ErrorResponse): ErrorResponse =
        when (response) {
            is EventError.WrappedCause -> InputError.AddError()
            is GuestEventError.WrappedError -> InputError.UpdateError()
            is GuestEventDeleteError.GuestEventDeleteCause -> InputError.RemoveError()
            else -> response
        }

    private fun postContent(content: Any) = state.setValue(ConsumableEvent(ViewState.Content(content)))

    private fun postError(response: ErrorResponse) = state.setValue(ConsumableEvent(ViewState.Error(response)))

    /**
     * Loading goes out as Content wrapping EntityEvent.EntityNone, not as ViewState.Loading.
     */
    private fun postLoading() = state.setValue(ConsumableEvent(ViewState.Content(EntityEvent.EntityNone)))

    override fun renameEntity(entityName: String?) {
        retryAction = { renameEntity(entityName) }
        postLoading()
        // A null name is sent as an empty string; Success is reported as EntityAdded with the id
        // and name the source returns.
        addMenuItemToEventUC.fetchEvent(eventId, entityName.orEmpty(), GuestMenu::class)
            .onErrorResumeNext(AddMenuErrorMapper)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { viewResultFrom ->
                when (viewResultFrom) {
                    is Failure -> postError(mapError(viewResultFrom.error))
                    is Success -> postContent(EntityEvent.EntityAdded(viewResultFrom.value.id, viewResultFrom.value.name))
                }
            }
            .addTo(disposables)
    }

    /**
     * Does nothing until an action has run, or after reset.
     */
    override fun showEmptyState() {
        retryAction?.invoke()
    }

    override fun reset() {
        retryAction = null
    }

    /**
     * Disposing pending requests stops their callbacks from posting into state after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
