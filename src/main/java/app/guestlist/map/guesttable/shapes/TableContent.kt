package app.guestlist.map.guesttable.shapes

import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable
import net.wellavik.planner.multi.guestlist.presentation.fragments.addtable.model.TableInfo

/**
 * What the table form shows: the loaded form data, the saved table, or the end of a removal.
 */
sealed class TableContent {
    class TableInfoContent(val info: TableInfo?) : TableContent()
    class GuestTableContent(val table: GuestTable?) : TableContent()
    object TableSavedContent : TableContent()
}
