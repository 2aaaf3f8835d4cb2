package guestlist.tables.edit

import androidx.lifecycle.LiveData
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable

/**
 * What the table form asks of its view model.
 */
interface TablePresenterView {
    val viewState: LiveData<ViewState>
    var tableType: GuestTable.Type
    fun loadTable()
    fun saveTable(name: String, capacity: Int)
    fun deleteTable()
}
