/*
 * Lists guest-list screen states: loading, full or filtered group lists, and a refresh that
 * carries the parent groups plus an update flag.
 */
package guestlist.ui.state

import guestlist.ui.items.GuestGroupItem

sealed class GuestListState {
    object Loading : GuestListState()

    data class AllGuests(val guestList: List<GuestGroupItem>) : GuestListState()
    data class FilteredGuests(val guestList: List<GuestGroupItem>) : GuestListState()
    data class RefreshList(val parentItems: List<GuestGroupItem>, val updateList: Boolean) : GuestListState()
}
