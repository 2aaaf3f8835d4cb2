/*
 * Lists the states the guest list screen can show: idle, guests deleted with the affected guests,
 * or groups loaded.
 */
package guestlist.result

import app.guestlist.items.GuestGroupItem
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

sealed class GuestListState {
    object GuestListIdle : GuestListState()
    class GuestsDeleted(val deletedGuestList: List<Guest>) : GuestListState()
    class GroupsLoaded(val groupList: List<GuestGroupItem>) : GuestListState()
}
