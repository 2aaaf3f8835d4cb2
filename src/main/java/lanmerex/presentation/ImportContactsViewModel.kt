/*
 * Drives the contact import screen through one view state LiveData, which moves to Loading and
 * then to Error or to Content holding an ImportState. importFromJson must run first: it parses and
 * groups the contacts into importedContacts, the full list, and copies them into visibleContacts,
 * which filterContacts rebuilds and the view reads. importGuests then sends only the selected
 * contacts to the import use case. Work runs on the io scheduler, results are posted on the main
 * scheduler, and subscriptions are added to the shared disposables.
 */
package lanmerex.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.guestlist.contacts.adapter.ContactListItem
import app.net.convert.Converter
import app.net.json.fromJson
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import app.ui.util.ListGrouping
import app.web.config.ConnectionStateProvider
import lanmerex.state.ImportErrorResponse
import lanmerex.state.ImportState
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import net.wellavik.core.domain.guest.usecases.importguest.ImportGuestError
import net.wellavik.core.domain.guest.usecases.importguest.ImportGuestInput
import net.wellavik.core.domain.guest.usecases.importguest.ImportGuestUseCase
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.fragments.contacts.model.ImportedContact

class ImportContactsViewModel(private val importGuestUseCase: ImportGuestUseCase) : ViewModel(), ImportContactsView,
    ConnectionStateProvider, Converter, ObservableHost by ObservableHostImpl() {

    private val viewStateData by lazy { MutableLiveData<ViewState>() }
    /**
     * Grouped list from the last successful parse, headers included; filtering reads from it but
     * never changes it.
     */
    private val importedContacts = arrayListOf<ContactListItem>()
    private val visibleContacts = arrayListOf<ContactListItem>()

    override val viewState: MutableLiveData<ViewState> get() = viewStateData
    /**
     * Returns the visibleContacts list itself, so a later filter changes what an earlier caller
     * holds.
     */
    override val contacts: List<ContactListItem> get() = visibleContacts
    override val selectedContacts: List<ImportedContact>
        get() = importedContacts.filterIsInstance<ImportedContact>().filter { it.isSelected }

    override fun importFromJson(jsonString: String) {
        // A call made while a request is loading is ignored; importGuests uses the same guard.
        if (isLoading()) return
        showLoading()
        Single.just(jsonString)
            .subscribeOn(ioScheduler)
            .map { json -> json.parseAndFilterContacts() }
            .map { contacts -> Success(ListGrouping.groupByFirstLetter(contacts)) }
            .observeOn(mainScheduler)
            .doOnError { showError(ErrorResponse.Unexpected(it)) }
            .subscribe({ success ->
                setContacts(success.value)
                showContent(ImportState.ImportedState)
            }, { })
            .addTo(disposables)
    }

    override fun importGuests() {
        if (isLoading()) return
        showLoading()
        // If nothing was parsed or nothing is selected, the use case gets an empty contact list.
        importGuestUseCase.invoke(buildImportInput(selectedContacts))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnError { showError(ErrorResponse.Unexpected(it)) }
            .subscribe({ result ->
                when (result) {
                    is Failure -> showError(onError(result.error))
                    is Success -> showContent(ImportState.DismissState)
                }
            }, { })
            .addTo(disposables)
    }

    override fun filterContacts(text: String) {
        visibleContacts.clear()
        // Headers pass the first filter but the second drops them, and regrouping builds headers
        // for the matches only; for example, the text "an" keeps Anna and Dan, with case ignored,
        // under new A and D headers. Empty text matches every contact.
        visibleContacts.addAll(ListGrouping.groupByFirstLetter(importedContacts
            .filter { it is ContactListItem.HeaderLetter || (it is ContactListItem.ContactItem && it.fullName().contains(text, true)) }
            .filterIsInstance<ContactListItem.ContactItem>()
        ))
        // Posts ImportedState whatever the current state is, Loading included.
        showContent(ImportState.ImportedState)
    }

    private fun isLoading() = viewState.value is ViewState.Loading
    private fun showLoading() { viewStateData.value = ViewState.Loading }
    private fun showError(errorResponse: ErrorResponse) { viewStateData.value = ViewState.Error(errorResponse) }
    private fun showContent(state: ImportState) { viewStateData.value = ViewState.Content(state) }

    /**
     * Resets both lists, so any earlier filter is dropped after a new parse.
     */
    private fun setContacts(contacts: List<ContactListItem>) {
        importedContacts.clear()
        importedContacts.addAll(contacts)
        visibleContacts.clear()
        visibleContacts.addAll(importedContacts)
    }

    // A "not imported" failure is reported as this screen's own error
    private fun onError(error: ErrorResponse): ErrorResponse = when (error) {
        is ImportGuestError.NotImported -> ImportErrorResponse.CauseError()
        else -> error
    }

    // Keeps only the contacts whose name starts with a letter
    private fun String.parseAndFilterContacts(): List<ImportedContact> =
        fromJson(Array<ImportedContact>::class).asList()
            .filter { it.fullName().firstOrNull()?.isLetter() == true }

    /**
     * Each contact is turned into a ContactInfo through the Converter.
     */
    private fun buildImportInput(contacts: List<ContactListItem.ContactItem>): ImportGuestInput =
        ImportGuestInput(contacts.map { it.convert(ImportGuestInput.ContactInfo::class) })

    /**
     * Refreshing from the empty state runs the guest import again with the current selection.
     */
    override fun showEmptyState() {
        importGuests()
    }
}
