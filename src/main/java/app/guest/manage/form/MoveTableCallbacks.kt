package app.guest.manage.form

import app.common.refresh.Refreshable
import app.guestlist.manage.store.ManageGuestStore
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfo

/**
 * Screen callbacks for moving a guest to a table. formInfo and tableId may be null.
 */
interface MoveTableCallbacks : Refreshable {

    val tables: ManageGuestStore

    var formInfo: FormInfo?

    var dirty: Boolean

    /**
     * Null means no table is currently set.
     */
    var tableId: Int?

    fun clearSelection()

    fun getGuestName(): String?

    fun isEditable(): Boolean

    fun showMessage(message: String)

    fun navigateBack()

    fun updateTable(tableId: Int, tableName: String)

    fun getTableIdFor(name: String): Int?

    fun showTables()

    fun refresh()

}
