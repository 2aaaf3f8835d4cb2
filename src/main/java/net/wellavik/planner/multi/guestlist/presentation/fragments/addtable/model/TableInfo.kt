package net.wellavik.planner.multi.guestlist.presentation.fragments.addtable.model

import androidx.annotation.Keep
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable

/**
 * The table form: the table being edited (none for a new one) and the shapes to choose from.
 */
@Keep
data class TableInfo(
    val table: GuestTable?,
    val tableItemList: List<TableItem>
)
