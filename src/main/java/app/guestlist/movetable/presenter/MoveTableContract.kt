package app.guestlist.movetable.presenter

import app.rx.ObservableHost
import io.reactivex.Observable
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.fragments.movetable.model.GuestTableInfo

interface MoveTableContract : ObservableHost {

    /**
     * Tables split by whether they have room for the selected guests.
     */
    val tableInfo: GuestTableInfo

    /**
     * Target for moveGuests. If it is never set, or is cleared, moveGuests reports NotSelected.
     */
    fun setTableId(tableId: Int)

    fun clearTableId()

    fun moveGuests()

    /**
     * Entry point for [ViewState] updates.
     */
    val viewState: Observable<ViewState>
}
