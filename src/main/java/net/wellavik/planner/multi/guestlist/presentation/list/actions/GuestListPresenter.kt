/*
 * Runs one event's guest-list operations and reports each outcome to the view through a single
 * LiveData of ViewState. showEntity, removeEntity and renameEntity each store themselves as
 * retryAction and post a placeholder state. Each then runs a use case on ioScheduler and observes
 * the result on mainScheduler. The nested mappers turn thrown errors into Failure values, a
 * Failure goes through toUiError, and a Success becomes an EntityEvent inside ViewState.Content.
 * showEmptyState replays the last stored operation until reset clears it, and onCleared disposes
 * pending subscriptions.
 */
package net.wellavik.planner.multi.guestlist.presentation.list.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.SingleSource
import app.guest.events.add.AddErrorBase
import app.guest.events.add.GuestEventAdder
import app.guest.deleteevent.DeleteEventError
import app.guest.deleteevent.EventDeleter
import net.wellavik.app.domain.guest.usecase.editlist.EditErrorBase
import net.wellavik.app.domain.guest.usecase.editlist.EditListUseCase
import app.events.model.ConsumableEvent
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import app.entities.events.EntityEvent
import app.entities.events.InputError
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestList
import app.web.config.ConnectionStateProvider
import io.reactivex.Single

internal class GuestListPresenter(
    private val eventId: Int,
    private val addListUC: GuestEventAdder,
    private val editListUC: EditListUseCase,
    private val deleteListUC: EventDeleter
) : ViewModel(), GuestListActions,
    ConnectionStateProvider,
    ObservableHost by ObservableHostImpl() {


    /**
     * The factory object is the lazy initializer, so the LiveData is created on the first read of
     * state or the first post.
     */
    private val viewStateLiveData by lazy(ViewStateLiveDataFactory)
    /**
     * Holds the last operation with its arguments. For example, removeEntity(7) stores a lambda
     * that calls removeEntity(7) again, and that call stores itself again before it reruns.
     */
    private var retryAction: (() -> Unit)? = null

    override val state: MutableLiveData<ConsumableEvent<ViewState>>
        get() = viewStateLiveData


    /**
     * On success this posts EntityUpdated with the id and name returned by the use case, not with
     * the arguments passed in.
     */
    override fun showEntity(entityId: Int, entityName: String) {
        retryAction = { showEntity(entityId, entityName) }
        // This setValue runs on the caller's thread, and LiveData.setValue requires the main
        // thread.
        postLoading()

        editListUC(entityId, eventId, entityName, GuestList::class)
            .onErrorResumeNext(EditListErrorMapper())
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result: Result<GuestList, ErrorResponse> ->
                when (result) {
                    is Failure -> postError(result.error.toUiError())
                    is Success -> postContent(EntityEvent.EntityUpdated(result.value.id, result.value.name))
                }
            }.addTo(disposables)
    }

    /**
     * The Boolean inside Success is not read; EntityRemoved carries the entityId that was passed
     * in.
     */
    override fun removeEntity(entityId: Int) {
        retryAction = { removeEntity(entityId) }
        postLoading()

        deleteListUC.deleteEvent(eventId = eventId, listId = entityId)
            .onErrorResumeNext(DeleteListErrorMapper())
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result: Result<Boolean, ErrorResponse> ->
                when (result) {
                    is Failure -> postError(result.error.toUiError())
                    is Success -> postContent(EntityEvent.EntityRemoved(entityId))
                }
            }.addTo(disposables)
    }

    /**
     * Calls the add use case with a null name sent as an empty string, and posts EntityAdded with
     * the id and name that were returned.
     */
    override fun renameEntity(entityName: String?) {
        retryAction = { renameEntity(entityName) }
        postLoading()

        addListUC.add(eventId, entityName.orEmpty(), GuestList::class)
            .onErrorResumeNext(AddListErrorMapper())
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result: Result<GuestList, ErrorResponse> ->
                when (result) {
                    is Failure -> postError(result.error.toUiError())
                    is Success -> postContent(EntityEvent.EntityAdded(result.value.id, result.value.name))
                }
            }.addTo(disposables)
    }

    override fun showEmptyState() {
        // Does nothing before any operation has run or after reset.
        retryAction?.invoke()
    }

    override fun reset() {
        retryAction = null
    }

    /**
     * Disposes every subscription still running so that no result is posted after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Maps the error to the correct UI error type.
     */
    private fun ErrorResponse.toUiError(): ErrorResponse = when (this) {
        is AddErrorBase.AddThrowableError -> InputError.AddError()
        is EditErrorBase.EditThrowableError -> InputError.UpdateError()
        is DeleteEventError.DeleteEventThrowableError -> InputError.RemoveError()
        else -> this
    }

    private fun postContent(event: EntityEvent) {
        val viewState = ViewState.Content(event)
        viewStateLiveData.setValue(ConsumableEvent(viewState))
    }

    private fun postError(response: ErrorResponse) {
        viewStateLiveData.setValue(ConsumableEvent(ViewState.Error(response)))
    }

    /**
     * Marks work in progress as Content(EntityEvent.EntityNone), so observers receive it through
     * the content path, not through a separate loading state.
     */
    private fun postLoading() {
        val viewState = ViewState.Content(EntityEvent.EntityNone)
        viewStateLiveData.setValue(ConsumableEvent(viewState))
    }

    /**
     * Private classes
     */

    private object ViewStateLiveDataFactory : () -> MutableLiveData<ConsumableEvent<ViewState>> {
        override fun invoke() = MutableLiveData<ConsumableEvent<ViewState>>()
    }

    /**
     * The three mappers differ only in the Result value type their Single must match; each wraps
     * the exception unchanged in ErrorResponse.Unexpected.
     */
    private class AddListErrorMapper : Function<Throwable, SingleSource<out Result<GuestList, ErrorResponse>>> {
        override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> {
            val errorResponse = ErrorResponse.Unexpected(exception)
            return Single.just(Failure(errorResponse))
        }
    }

    private class EditListErrorMapper : Function<Throwable, SingleSource<out Result<GuestList, ErrorResponse>>> {
        override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> {
            val errorResponse = ErrorResponse.Unexpected(exception)
            return Single.just(Failure(errorResponse))
        }
    }

    private class DeleteListErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, ErrorResponse>>> {
        override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> {
            val errorResponse = ErrorResponse.Unexpected(exception)
            return Single.just(Failure(errorResponse))
        }
    }
}
