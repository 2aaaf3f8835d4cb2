/*
 * Declares what the guest list screen uses from its view model: the selected guests and groups,
 * changes to the selection, removal, deletion and status edits, and the view state where their
 * results appear.
 */
package guestlist.viewmodel

import androidx.lifecycle.LiveData
import app.guestlist.items.GuestGroupItem
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

interface GuestListContract {
    val guests: List<Guest>
    val eventId: Int?
    var groups: List<GuestGroupItem>
    fun publishGroups()
    fun unselectGuest(guest: Guest)
    fun removeGuests()
    fun editGuestStatus(status: Int)
    fun deleteGuests()
    fun selectGuest(guest: Guest)
    val viewState: LiveData<ViewState>
}
