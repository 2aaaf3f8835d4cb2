package app.guestlist.importcontacts

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.casamentos.launcher.R
import n.a.h.v.util.gone as setGone
import n.a.h.v.util.visible as setVisible
import app.ui.util.setVisibleOrGone
import app.ui.binding2.ContactsSheetBinding
import app.ErrorMessageFormatter
import app.events.api.AppEvents
import app.events.model.ConsumableEvent
import lanmerex.presentation.ImportContactsView
import lanmerex.presentation.ImportContactsViewModel
import lanmerex.state.ImportErrorResponse
import lanmerex.state.ImportState
import app.guestlist.contacts.adapter.GuestListAdapter
import app.ui.util.prepareBottomSheet
import app.ui.util.hideKeyboardOnScroll
import app.ui.util.setSafeOnClickListener
import app.ui.util.setTextColorRes
import app.ui.util.customSnackbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet fragment for importing guests from the device contacts list.
 *
 * Lets the user filter the contacts, select them and import the selection
 * into the guest list.
 */
internal class ImportContactsBottomSheet : BottomSheetDialogFragment() {

    /**
     * The binding is null outside the view lifecycle. Every access uses safe calls, so late
     * callbacks do nothing.
     */
    private var binding: ContactsSheetBinding? = null
    private var guestListId: Int? = null
    /**
     * These callbacks are set only by newInstance and are invoked with ?., so a sheet built any
     * other way skips them.
     */
    private var onImportSuccess: (() -> Unit)? = null
    private var onRefreshRequested: (() -> Unit)? = null

    /** Source of the contacts read from the device, injected lazily.
     */
    private val contactsSourceViewModel: AppEvents by inject()

    /** View model driving the import, resolved lazily.
     */
    private val importViewModel: ImportContactsView by viewModel<ImportContactsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.bottom_sheet_import_contacts, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContactsSheetBinding.bind(view)

        // Views and observers are set up before the permission check, so any result posted after
        // that check finds the observers already registered.
        setupViews(view)
        observeViewModels()
        requestContactsPermission()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Initializes all UI components, listeners, and state.
     *
     * @param view Root fragment view.
     */
    private fun setupViews(view: View) {
        setupCancelButton()
        updateTitle()
        applyImportButtonState()
        setupSearchField()
        setupContactsList()
        setupBottomSheetBehavior(view)

        // The list stays hidden until the first view state arrives.
        binding?.connectionError?.attachRetryListener(importViewModel, this)
        binding?.contactsList?.setGone()
    }

    /**
     * Observes the view state and the contacts read from the device.
     */
    private fun observeViewModels() {
        // Every state first shows the list and hides the connection error. The error branch below
        // may hide the list again.
        importViewModel.viewState.observe(this) { state ->
            binding?.loadingView?.setVisibleOrGone(state is ViewState.Loading)
            binding?.contactsList?.setVisible()
            binding?.connectionError?.hide()
            when (state) {
                is ViewState.Content<*> -> (state.value as? ImportState)?.let(::dispatchEvent)
                is ViewState.Error<*> -> showError(state.error)
                else -> Unit
            }
        }

        contactsSourceViewModel.observeConfigJson().observe(this) { event ->
            event?.consume { contacts ->
                if (contacts != null && contacts.length() != 0) {
                    importViewModel.importFromJson(contacts.toString())
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * Redraws the contacts list.
     *
     * @param state The state that triggered the refresh
     */
    private fun refreshContactsAdapter(state: ImportState.ImportedState) {
        // The whole list is redrawn because the state carries no changed positions.
        binding?.contactsList?.adapter?.notifyDataSetChanged()
    }

    /**
     * Handles refresh and dismiss.
     *
     * @param state The state that follows a successful import
     */
    private fun handleRefreshEvent(state: ImportState.DismissState) {
        // The refresh callback runs before the sheet closes, and the success callback runs after
        // it.
        onRefreshRequested?.invoke()
        dismiss()
        onImportSuccess?.invoke()
    }

    /**
     * Maps ImportState events to UI actions.
     *
     * @param state Current ImportState
     */
    private fun dispatchEvent(state: ImportState) {
        when (state) {
            is ImportState.ImportedState -> refreshContactsAdapter(state)
            is ImportState.DismissState -> handleRefreshEvent(state)
        }
    }

    /**
     * Presents an error based on its type.
     *
     * @param error The error to handle
     */
    private fun showError(error: Throwable) {
        // A CauseError keeps the list on screen and only shows a snackbar. Any other error
        // replaces the list with the error view.
        if (error is ImportErrorResponse.CauseError) {
            showSnackbar(R.string.guest_list_error_changes_not_saved)
        } else {
            binding?.contactsList?.apply {
                setGone()
            }

            val isConnectionError = error is ErrorResponse.NoInternet
            // The first argument is true for every error except NoInternet.
            val errorMessage = ErrorMessageFormatter().format(
                !isConnectionError,
                "ImportContactsDialogFragment",
                null,
            )

            binding?.connectionError?.showError(isConnectionError, errorMessage)
        }
    }

    /**
     * Dismisses the sheet when cancel is pressed.
     */
    private fun setupCancelButton() {
        binding?.cancelButton?.setSafeOnClickListener {
            dismiss()
        }
    }

    /**
     * (Re)attaches the adapter to the contacts list.
     */
    private fun setupContactsList() {
        binding?.let { safeBinding ->
            safeBinding.contactsList.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.VERTICAL,
                    false,
                )
                // On each selection change, the title and the save button are recomputed from the
                // current selected contacts.
                recyclerView.adapter = GuestListAdapter(importViewModel.contacts) {
                    updateTitle(importViewModel.selectedContacts.size)
                    applyImportButtonState(importViewModel.selectedContacts.isNotEmpty())
                }

                recyclerView.hideKeyboardOnScroll(binding?.filterInput)
            }
        }
    }

    /**
     * Updates the sheet title when items are selected; tapping it scrolls the list to the top.
     */
    private fun updateTitle(selectedItemsCount: Int = 0) {
        binding?.let { safeBinding ->
            if (selectedItemsCount != 0) {
                // The count is passed twice: once to pick the plural form and once as the format
                // argument. If there is no context, the plain title is used.
                val selectedItemsCountLabel = context?.resources?.getQuantityString(
                    R.plurals.guest_list_import_contacts_title,
                    selectedItemsCount,
                    selectedItemsCount,
                ) ?: getString(R.string.guest_list_add_guest_options_title)
                safeBinding.tvBottomSheetTitle.text = selectedItemsCountLabel
            } else {
                safeBinding.tvBottomSheetTitle.text = getString(R.string.guest_list_add_guest_options_title)
            }
            // Each call replaces the previous listener, so only one scroll-to-top handler is ever
            // attached.
            safeBinding.tvBottomSheetTitle.setSafeOnClickListener {
                safeBinding.contactsList.scrollToPosition(0)
            }
        }
    }

    /**
     * Enables the save button only while contacts are selected.
     */
    private fun applyImportButtonState(
        hasSelected: Boolean = false,
    ) {
        // A grey colour with a null listener acts as the disabled state. The accent colour
        // re-attaches the import action.
        if (!hasSelected) {
            binding?.saveButton?.apply {
                setTextColorRes(R.color.color_grey7)
                setSafeOnClickListener(null)
            }
        } else if (hasSelected) {
            binding?.saveButton?.apply {
                setTextColorRes(R.color.color_accent)
                setSafeOnClickListener { importViewModel.importGuests() }
            }
        }
    }

    /**
     * Sets up the bottom sheet behaviour; both callbacks dismiss the sheet.
     *
     * @param view The view hierarchy containing the sheet
     */
    private fun setupBottomSheetBehavior(view: View) {
        // Collapsing also dismisses the sheet, so it never rests in the collapsed state.
        prepareBottomSheet(view, onCollapsed = this::dismiss, onHidden = this::dismiss)
    }

    /**
     * Sets up the search input to filter contacts as the user types.
     */
    private fun setupSearchField() {
        binding?.filterInput?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // The list is filtered on every keystroke. Null text is skipped.
                    s?.let { importViewModel.filterContacts(it.toString()) }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
    }

    /**
     * Requests the contacts permission, or signals that it is already granted.
     */
    private fun requestContactsPermission() {
        // Nothing happens while the sheet is not attached to an activity.
        activity?.let {
            val contactsPermission = Manifest.permission.READ_CONTACTS
            val permissionStatus = ContextCompat.checkSelfPermission(it, contactsPermission)

            // The result of this request is delivered to the activity, not to this sheet. Only the
            // already-granted branch posts the first-run event.
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(contactsPermission),
                    0,
                )
            } else {
                // postValue may be called from any thread. ConsumableEvent lets only one consumer
                // handle the signal.
                contactsSourceViewModel.observeFirstRun().postValue(ConsumableEvent(true))
            }
        }
    }

    /**
     * Shows a Snackbar with a custom error message.
     *
     * @param titleResId String resource ID for the error text.
     */
    private fun showSnackbar(@StringRes titleResId: Int) {
        (binding?.root as? CoordinatorLayout)?.let { coordinatorLayout ->
            coordinatorLayout.customSnackbar(
                title = getString(titleResId),
                duration = Snackbar.LENGTH_SHORT,
                textColor = R.color.white,
                backgroundColor = R.color.color_error,
            )?.show()
        }
    }

    companion object {
        fun newInstance(
            guestListId: Int?,
            onContactsImportedSuccess: () -> Unit,
            onRefreshCallback: () -> Unit,
        ) = ImportContactsBottomSheet().also {
            it.guestListId = guestListId
            it.onImportSuccess = onContactsImportedSuccess
            it.onRefreshRequested = onRefreshCallback
        }
    }
}
