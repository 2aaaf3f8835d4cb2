/*
 * Loads the form lists of one event and offers them as selectable items, with the current
 * selection marked. setSelectedRange stores the event and selected ids and posts Loading. It then
 * runs loadEvents on an IO thread and, on the main thread, posts either Content with the items or
 * an Error. With no event id it posts an Unexpected error at once. showEmptyState repeats the
 * request with the stored ids, and onCleared disposes pending work.
 */
package net.wellavik.planner.multi.guestlist.presentation.list.forms

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.SingleSource
import n.a.a.d.a.d.eventlist.EventListError
import n.a.a.d.a.d.eventlist.EventListSource
import app.events.model.ConsumableEvent
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import ui.bottomsheet.contract.SelectorView
import ui.bottomsheet.model.SelectorError
import ui.bottomsheet.model.SimpleSelectorItem
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto.FormList
import app.web.config.ConnectionStateProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.ViewModel
import io.reactivex.Single

class FormListPresenter : ViewModel(), SelectorView, ConnectionStateProvider, KoinComponent,
    ObservableHost by ObservableHostImpl() {

    // Resolved through Koin on first use
    private val listOfListsUseCase: EventListSource by inject()

    private val viewStateLiveData by lazy(FormListViewStateFactory)
    /**
     * These fields let showEmptyState repeat the last request; selectedFormId is also read when
     * items are built.
     */
    private var eventId: Int? = null
    private var selectedFormId: Int? = null

    /*
     * Public exposed properties
     */

    override val viewState: MutableLiveData<ConsumableEvent<ViewState>>
        get() = viewStateLiveData

    /*
     * View <-> ViewModel communication
     */

    override fun setSelectedRange(id: Int?, selectedRangeId: Int?) {
        // selectedFormId is read when the response is mapped, not here. For example, with
        // selectedFormId 3 and lists with ids 1 and 3, only the second item is marked selected.
        eventId = id
        selectedFormId = selectedRangeId

        // The elvis branch runs only when id is null, because the let block returns the non-null
        // Disposable from addTo.
        id?.let {
            postLoading()
            listOfListsUseCase.loadEvents(id, FormList::class)
                .onErrorResumeNext(FormListErrorMapper())
                .map {
                    // Both branches build a new Result because the value type changes from
                    // List<FormList> to List<SimpleSelectorItem>; a Failure keeps its error.
                    when (it) {
                        is Success -> Success(it.value.toFormItems())
                        is Failure -> Failure(it.error)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result: Result<List<SimpleSelectorItem>, ErrorResponse> ->
                    when (result) {
                        is Failure -> postError(result.error.toUiError())
                        is Success -> postForms(result.value)
                    }
                }.addTo(disposables)
        } ?: postError(ErrorResponse.Unexpected(Throwable("eventId is null")))
    }

    /**
     * If eventId is still null, this posts the same Unexpected error again.
     */
    override fun showEmptyState() {
        setSelectedRange(eventId, selectedFormId)
    }

    /**
     * Private methods
     */

    private fun List<FormList>.toFormItems() = map { guestForm ->
        SimpleSelectorItem(
            id = guestForm.id,
            name = guestForm.name,
            isSelected = guestForm.id == selectedFormId
        )
    }

    /**
     * Maps the error to the correct UI error type.
     */
    private fun ErrorResponse.toUiError() = when (this) {
        is EventListError.NotFound -> SelectorError.ThrowableError()
        else -> this
    }

    /**
     * The item list may be empty; it is posted as Content all the same.
     */
    private fun postForms(result: List<SimpleSelectorItem>) {
        val viewState = ViewState.Content(result)
        viewStateLiveData.setValue(ConsumableEvent(viewState))
    }

    private fun postError(response: ErrorResponse) {
        viewStateLiveData.setValue(ConsumableEvent(ViewState.Error(response)))
    }

    private fun postLoading() {
        viewStateLiveData.setValue(ConsumableEvent(ViewState.Loading))
    }

    /**
     * Private classes
     */

    private object FormListViewStateFactory : () -> MutableLiveData<ConsumableEvent<ViewState>> {
        override fun invoke() = MutableLiveData<ConsumableEvent<ViewState>>()
    }

    /**
     * Wraps any thrown exception in ErrorResponse.Unexpected so the subscriber receives it as a
     * Failure value.
     */
    private class FormListErrorMapper : Function<Throwable, SingleSource<out Result<List<FormList>, ErrorResponse>>> {
        override fun apply(exception: Throwable): Single<Failure<ErrorResponse.Unexpected>> {
            val errorResponse = ErrorResponse.Unexpected(exception)
            return Single.just(Failure(errorResponse))
        }
    }

    /**
     * Clears subscriptions before the superclass cleanup so that a pending load no longer posts.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
