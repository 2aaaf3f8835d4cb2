package app.guestlist.movetable.presenter

import androidx.lifecycle.ViewModel
import app.guest.move2.MoveGuestsApi
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.guestlist.movetable.state.MoveError
import app.guestlist.movetable.state.MoveTableState
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.fragments.movetable.model.GuestTableInfo

open class MoveTablePresenter(
    private val input: MoveTableState,
    private val moveToTableUC: MoveGuestsApi,
    override val viewState: PublishSubject<ViewState> = PublishSubject.create(),
    private val composite: CompositeDisposable = CompositeDisposable()
) : MoveTableContract, ViewModel(), ObservableHost by ObservableHostImpl() {

    /**
     * Null until setTableId is called, and again after clearTableId.
     */
    private var tableId: Int? = null

    /**
     * Tables split by whether they have room for the selected guests
     */
    override val tableInfo: GuestTableInfo
        get() {
            /**
             * Compute the available seats of every table
             */
            val tables = input.tableList.map { table ->
                val seatedGuests = input.guestList.count { it.tableId == table.id }

                // Size 10 with 3 guests gives 7. A count above the size gives 0, so the value is
                // never negative.
                val availableSites = when {
                    // When no guests are seated it means that all positions are available
                    seatedGuests == 0 -> table.size

                    // Check that there is no error in guests count (shouldn't be the case)
                    table.size >= seatedGuests -> table.size - seatedGuests

                    // All size is used, table is full
                    else -> 0
                }

                GuestTableInfo.Table(
                    id = table.id,
                    name = table.name,
                    size = table.size,
                    availableSites = availableSites
                )
            }

            /**
             * Create the table list information including how many guests are managed on the
             * current state.
             */
            val guests = input.guestList.count { it.seated }

            // Each table lands in exactly one list. With 2 guests, a table with 2 free seats is in
            // the first list and one with 1 is in the second.
            return GuestTableInfo(
                guests,
                tables.filter { it.availableSites >= guests },
                tables.filter { it.availableSites < guests }
            )
        }

    override fun setTableId(tableId: Int) {
        this.tableId = tableId
    }

    override fun clearTableId() {
        this.tableId = null
    }

    override fun moveGuests() {
        // Loading is emitted before the check, so NotSelected always follows a Loading.
        viewState.onNext(ViewState.Loading)

        // The local copy lets the null check smart-cast. The request uses the value read here.
        val tableId = tableId

        if (tableId == null) {
            viewState.onNext(ViewState.Error(MoveError.NotSelected()))
            return
        }

        // Filter which is the list of active guests (that can be moved)
        val guests = input.guestList.filter { it.seated }.map { it.guestId }

        moveToTableUC.moveGuests(guests, eventId = input.id, tableId = tableId)
            .onErrorResumeNext(FailureMapper)
            .subscribeOn(ioScheduler)
            .map { result ->
                when (result) {
                    is Success -> ViewState.Content(true)
                    is Failure -> ViewState.Error(mapError(result.error))
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.onNext(state) }
            .addTo(disposables)
    }

    /**
     * Map the error of the move request into a [MoveError.NotMoved].
     */
    private fun mapError(response: ErrorResponse): ErrorResponse = when (response) {
        else -> MoveError.NotMoved(response)
    }

    // Clear presenter on view model clearing event.
    override val disposables: CompositeDisposable
        get() = composite

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    // Transform all the errors thrown by the request into failures.
    object FailureMapper : Function<Throwable, Single<Result<Boolean, ErrorResponse>>> {
        override fun apply(exception: Throwable): Single<Result<Boolean, ErrorResponse>> {
            // Every throwable is wrapped as Unexpected. The original exception is kept as its
            // cause.
            return Single.just(Failure(ErrorResponse.Unexpected(exception)))
        }
    }
}
