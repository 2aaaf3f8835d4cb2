/*
 * Holds the view state for loading, saving and deleting one guest table of an event. Each action
 * posts Loading and runs a use case on the io scheduler. An error mapper turns a thrown error into
 * a Failure, and the Result is mapped to an Error or Content state that is set on the main
 * scheduler. Subscriptions stay in disposables until onCleared. A null tableId means a new table:
 * saving creates one instead of editing, and deleting does nothing.
 */
package guestlist.tables.edit

import app.guest.event.table.TableEntityError
import app.guest.event.table.TableQueryApi
import app.guest.table.TableError
import app.guest.table.TableSource
import app.guest.table.data.TableDataSource
import app.weltanix.remove.GuestEventRemoveError
import app.weltanix.remove.GuestEventRemover
import app.guestlist.map.guesttable.shapes.TableContent
import app.guestlist.map.guesttable.shapes.TableException
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable
import net.wellavik.planner.multi.guestlist.presentation.fragments.addtable.model.TableInfo
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

class TablePresenter(
    private val eventId: Int,
    private val tableId: Int?,
    private val maxCapacity: Int?,
    private val getEventTableUC: TableSource,
    private val addEventTableUC: TableDataSource,
    private val editEventTableUC: TableQueryApi,
    private val deleteTableUC: GuestEventRemover
) : ViewModel(), TablePresenterView, ObservableHost by ObservableHostImpl() {
    /**
     * Created on first access. Results are set with setValue only after observeOn(mainScheduler),
     * while Loading and validation errors use postValue.
     */
    override val viewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }
    /**
     * Its value is sent as the table type on both create and edit, so set it before calling
     * saveTable.
     */
    override var tableType: GuestTable.Type = GuestTable.Type.ROUND
    override fun loadTable() {
        viewState.postValue(ViewState.Loading)
        // tableId is passed even when null. The mapper turns any thrown error into
        // Failure(NotFound), so subscribe receives only ViewState values.
        getEventTableUC.getTable(tableId, eventId, TableInfo::class)
            .onErrorResumeNext(GetTableErrorMapper)
            .subscribeOn(ioScheduler)
            .map { result ->
                when (result) {
                    is Failure -> ViewState.Error(result.error.mapError())
                    is Success -> ViewState.Content(TableContent.TableInfoContent(result.value))
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.setValue(state) }
            .let { it.addTo(disposables) }
    }

    override fun saveTable(name: String, capacity: Int) {
        try {
            // Validation runs before Loading is posted, so invalid input goes straight to the
            // catch block and no use case is called.
            validateTable(name, capacity)
            viewState.postValue(ViewState.Loading)
            // With a tableId the table is edited; otherwise it is created with a null table
            // number. Each branch gets its own error mapper, then both share the pipeline below.
            val table: Single<Result<GuestTable, out ErrorResponse>> = tableId?.let {
                editEventTableUC.queryTable(
                    eventId = eventId,
                    tableId = it,
                    name = name,
                    type = tableType.value,
                    seats = capacity,
                    tableNumber = null,
                    typeClass = GuestTable::class
                )
                    .onErrorResumeNext(EditTableErrorMapper)
            } ?: addEventTableUC.createTable(eventId, name, tableType.value, capacity, null, GuestTable::class)
                .onErrorResumeNext(AddTableErrorMapper)
            table
                .subscribeOn(ioScheduler)
                .map {
                    // Success carries the saved GuestTable as GuestTableContent. Failure goes
                    // through mapError, which turns the mappers' wrapped causes into a
                    // SaveTableException.
                    when (it) {
                        is Failure -> ViewState.Error(it.error.mapError())
                        is Success -> ViewState.Content(TableContent.GuestTableContent(it.value))
                    }
                }
                .observeOn(mainScheduler)
                .subscribe { state -> viewState.setValue(state) }
                .let { it.addTo(disposables) }
        } catch (exception: TableException) {
            // Only TableException is caught, which covers both validation failures.
            viewState.postValue(ViewState.Error(exception))
        }
    }

    override fun deleteTable() {
        // Without a tableId nothing is posted and no request is made.
        tableId?.let {
            viewState.postValue(ViewState.Loading)
            // The table id is sent as guestId. A Success maps to TableSavedContent whatever
            // Boolean it holds.
            deleteTableUC.removeGuestEvent(eventId = eventId, guestId = it)
                .onErrorResumeNext(DeleteErrorMapper)
                .subscribeOn(ioScheduler)
                .map { result ->
                    when (result) {
                        is Failure -> ViewState.Error(result.error.mapError())
                        is Success -> ViewState.Content(TableContent.TableSavedContent)
                    }
                }
                .observeOn(mainScheduler)
                .subscribe { state -> viewState.setValue(state) }
                .let { it.addTo(disposables) }
        }
    }

    // Throws when the name is shorter than 3 characters or the capacity is below maxCapacity.
    @Throws(TableException::class)
    private fun validateTable(name: String, capacity: Int) {
        // Length counts characters, so "Ab" throws and "Abc" passes.
        name.takeIf { it.length < 3 }?.let { throw TableException.TableValidationException() }
        // For example, maxCapacity 8 with capacity 6 throws TableCapacityException(8, 6), capacity
        // 8 passes, and a null maxCapacity skips this check.
        maxCapacity?.takeIf { capacity < it }?.let { throw TableException.TableCapacityException(it, capacity) }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending subscriptions keeps results from being set on viewState after the
        // ViewModel is cleared.
        disposables.clear()
    }

    // Wraps the use cases' errors into the matching table exceptions; other errors pass through.
    private fun ErrorResponse.mapError(): ErrorResponse = when (this) {
        is TableError.NotFound -> TableException.GetTableException(this)
        is app.guest.table.data.TableError.WrappedCause,
        is TableEntityError.WrappedError -> TableException.SaveTableException(this)
        is GuestEventRemoveError.GuestEventRemoveCause -> TableException.DeleteTableException(this)
        else -> this
    }
}
