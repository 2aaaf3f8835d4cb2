package guestlist.tables.edit

import app.guest.event.table.TableEntityError
import app.guest.event.table.TableQueryApi
import app.guest.table.TableError
import app.guest.table.TableSource
import app.guest.table.data.TableDataSource
import app.weltanix.remove.WeltaNixRemoveError
import app.weltanix.remove.WeltaNixRemover
import app.guestlist.map.guesttable.shapes.TableContent
import app.guestlist.map.guesttable.shapes.TableException
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import d.r.o_2
import d.r.t_2
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable
import net.wellavik.planner.multi.guestlist.presentation.fragments.addtable.model.TableInfo

/**
 * Edits one table of event eventId. A null tableId means a new table: saveTable creates it and
 * deleteTable does nothing. A null maxCapacity skips the capacity check.
 */
class TablePresenter(
    private val eventId: Int,
    private val tableId: Int?,
    private val maxCapacity: Int?,
    private val getEventTableUC: TableSource,
    private val addEventTableUC: TableDataSource,
    private val editEventTableUC: TableQueryApi,
    private val deleteTableUC: WeltaNixRemover
) : t_2(), TablePresenterView, ObservableHost by ObservableHostImpl() {
    override val viewState: o_2<ViewState> by lazy { o_2<ViewState>() }
    /**
     * Defaults to ROUND. Its value is sent on every save, so set it before calling saveTable.
     */
    override var tableType: GuestTable.Type = GuestTable.Type.ROUND
    override fun loadTable() {
        viewState.j(ViewState.Loading)
        // Any failure here becomes TableNotFoundError and, through mapError, GetTableException in
        // the Error state.
        getEventTableUC(tableId, eventId, TableInfo::class)
            .n(GetTableErrorMapper)
            .t(ioScheduler)
            .l { result ->
                when (result) {
                    is Failure -> ViewState.Error(result.error.mapError())
                    is Success -> ViewState.Content(TableContent.TableInfoContent(result.value))
                }
            }
            .m(mainScheduler)
            .q { viewState.m(it) }
            .let { i.b.g0.a.a(it, disposables) }
    }

    override fun saveTable(name: String, capacity: Int) {
        try {
            // Validation runs before Loading is posted, so bad input yields a single Error state
            // and no request.
            validateTable(name, capacity)
            viewState.j(ViewState.Loading)
            // A known tableId edits that table; otherwise a new one is created. Each branch wraps
            // failures with its own mapper, and mapError turns both into SaveTableException.
            val table: i.b.t_2<Result<GuestTable, out ErrorResponse>> = tableId?.let {
                editEventTableUC.queryTable(
                    it,
                    eventId,
                    name,
                    tableType.value,
                    capacity,
                    null,
                    GuestTable::class
                )
                    .n(EditTableErrorMapper)
            } ?: addEventTableUC.createTable(eventId, name, tableType.value, capacity, null, GuestTable::class)
                .n(AddTableErrorMapper)
            table
                .t(ioScheduler)
                .l {
                    when (it) {
                        is Failure -> ViewState.Error(it.error.mapError())
                        is Success -> ViewState.Content(TableContent.GuestTableContent(it.value))
                    }
                }
                .m(mainScheduler)
                .q { viewState.m(it) }
                .let { i.b.g0.a.a(it, disposables) }
        } catch (exception: TableException) {
            viewState.j(ViewState.Error(exception))
        }
    }

    override fun deleteTable() {
        // With no tableId, no state is posted and no request is sent.
        tableId?.let {
            viewState.j(ViewState.Loading)
            deleteTableUC(it, eventId)
                .n(DeleteErrorMapper)
                .t(ioScheduler)
                .l { result ->
                    when (result) {
                        is Failure -> ViewState.Error(result.error.mapError())
                        is Success -> ViewState.Content(TableContent.TableSavedContent)
                    }
                }
                .m(mainScheduler)
                .q { viewState.m(it) }
                .let { i.b.g0.a.a(it, disposables) }
        }
    }

    // Throws when the name is shorter than 3 characters or the capacity is below maxCapacity.
    @Throws(TableException::class)
    private fun validateTable(name: String, capacity: Int) {
        // Names of 0 to 2 characters throw, so "ab" fails and "abc" passes.
        name.takeIf { it.length < 3 }?.let { throw TableException.TableValidationException() }
        // With maxCapacity 10, capacity 8 throws TableCapacityException(10, 8), while 10 or 12
        // passes.
        maxCapacity?.takeIf { capacity < it }?.let { throw TableException.TableCapacityException(it, capacity) }
    }

    override fun x0() {
        super.x0()
        disposables.e()
    }

    // Wraps the use cases' errors into the matching table exceptions; other errors pass through.
    private fun ErrorResponse.mapError(): ErrorResponse = when (this) {
        is TableError.TableNotFoundError -> TableException.GetTableException(this)
        is app.guest.table.data.TableError.WrappedCause,
        is TableEntityError.WrappedError -> TableException.SaveTableException(this)
        is WeltaNixRemoveError.WeltaNixRemoveCause -> TableException.DeleteTableException(this)
        else -> this
    }
}
