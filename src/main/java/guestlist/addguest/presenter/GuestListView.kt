package guestlist.addguest.presenter

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

interface GuestListView : Refreshable {
    val viewState: LiveData<ViewState>
    val selectedCount: Int
    /**
     * The guest is nullable, so implementations must accept a null argument.
     */
    fun toggleGuest(guest: Guest?)
    fun showMessage(message: String?)
    fun setAllSelected(allSelected: Boolean)
    fun hasSelection(): Boolean
    fun onAddGuestClicked()
    fun refreshGuests()
}
