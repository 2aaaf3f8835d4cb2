/*
 * Contract for a screen that imports contacts from a JSON string, filters them by text and imports
 * the selected ones as guests, reporting progress through one view state.
 */
package lanmerex.presentation

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import app.guestlist.contacts.adapter.ContactListItem
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.fragments.contacts.model.ImportedContact

interface ImportContactsView: Refreshable {

    fun importFromJson(jsonString: String)
    fun importGuests()
    fun filterContacts(text: String)

    val viewState: LiveData<ViewState>
    val contacts: List<ContactListItem>
    val selectedContacts: List<ImportedContact>
}
