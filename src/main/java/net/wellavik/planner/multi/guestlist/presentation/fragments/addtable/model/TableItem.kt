package net.wellavik.planner.multi.guestlist.presentation.fragments.addtable.model

import androidx.annotation.Keep
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable

/**
 * One table shape with the seats it can take and the seats it starts with.
 */
@Keep
data class TableItem(
    val type: GuestTable.Type,
    val name: String,
    val minSize: Int,
    val maxSize: Int,
    val size: Int
)
