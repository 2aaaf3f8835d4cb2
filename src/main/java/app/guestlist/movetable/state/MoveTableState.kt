/*
 * Holds an event id, its tables, and each guest's current table id and seated flag.
 */
package app.guestlist.movetable.state

import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable

class MoveTableState(
    val id: Int,
    val guestList: List<GuestSeat>,
    val tableList: List<GuestTable>
) {

    class GuestSeat(
        val guestId: Int,
        val tableId: Int?,
        val seated: Boolean
    )
}
