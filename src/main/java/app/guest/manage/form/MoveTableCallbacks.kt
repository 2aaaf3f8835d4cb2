package app.guest.manage.form

import app.common.refresh.Refreshable
import app.guestlist.manage.store.ManageGuestStore
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfo

/**
 * Screen callbacks for moving a guest to a table. getTables and getTableId may return null.
 */
interface MoveTableCallbacks : Refreshable {

    fun clearSelection()

    fun getTables(): ManageGuestStore?

    fun getGuestName(): String

    fun isEditable(): Boolean

    fun showMessage(message: String)

    fun navigateBack()

    fun isLoading(): Boolean

    fun setLoading(loading: Boolean)

    /**
     * Null means no table is currently set.
     */
    fun getTableId(): Int?

    fun updateTable(tableId: Int, tableName: String?)

    fun getTableIdFor(name: String): Int?

    fun getFormInfo(): FormInfo

    fun showTables()

    fun hideTables()

}
