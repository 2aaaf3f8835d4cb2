/*
 * Declares what a guest selection screen exposes: an observable view state, selection counting and
 * toggling, select-all, messages, and triggers for adding and reloading guests.
 */
package guestlist.addguest.presenter

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

interface GuestListView : Refreshable {
    val viewState: LiveData<ViewState>
    fun getSelectedCount(): Int
    fun toggleGuest(guest: Guest)
    fun showMessage(text: String)
    fun setAllSelected(allSelected: Boolean)
    fun hasSelection(): Boolean
    fun onAddGuestClicked()
    fun refreshGuests()
}
