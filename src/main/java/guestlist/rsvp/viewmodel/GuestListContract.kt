/*
 * Exposes to the guest list screen the filtered and full item lists, the selected guests and a
 * ViewState stream, together with search and loading, on top of Refreshable.
 */
package guestlist.rsvp.viewmodel

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import app.guestlist.contacts.adapter.ContactListItem
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.RSVPGuest

interface GuestListContract: Refreshable {
    val visibleItems: List<ContactListItem>
    val allItems: List<ContactListItem>
    val selectedGuests: List<RSVPGuest>
    val viewState: LiveData<ViewState>

    fun search(text: String)
    fun loadGuests()
}
