/*
 * Runs a bottom sheet dialog where the user picks guests from grouped lists, filters them by text
 * and confirms the choice. After the view is created it binds the layout, wires the click, search
 * and list handlers, observes the presenter's view state and then asks the presenter to load. Each
 * state toggles the loading and connection-error views and sends Content values to handlers that
 * rebuild the chips, title, select-all check and expandable list. Selection changes go back to the
 * presenter, which answers with a new state, so the UI only redraws from states. The binding
 * exists only between onViewCreated and onDestroyView, and every access to it is null-safe.
 */
package guestlist.addguest.sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import n.a.h.v.util.gone as setGone
import n.a.h.v.util.visible as setVisible
import app.ui.util.setVisibleOrGone
import net.talrolor.planner.multi.guestlist.R
import app.ui.binding2.GuestListBinding
import guestlist.ui.items.GuestItem as AddGuestItem
import guestlist.ui.items.GuestGroupItem
import guestlist.addguest.presenter.AddGuestPresenter
import guestlist.addguest.presenter.GuestListView
import guestlist.ui.state.GuestListError
import guestlist.ui.state.GuestListState
import app.ui.expandable.ExpandableAdapter
import app.ui.util.hideKeyboardOnScroll as configure
import app.ui.util.customSnackbar
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import app.ui.util.setTextColorRes
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.lifecycle.ViewModel

class AddGuestBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance and read once, when the presenter is first resolved, so it must hold
     * its value before the first use of viewModel.
     */
    private var listId: Int = -1
    private var binding: GuestListBinding? = null
    private var onAddGuestsCallback: (() -> Unit)? = null
    /**
     * Koin builds an AddGuestPresenter with listId and this fragment as parameters, and the sheet
     * only sees it through the GuestListView interface.
     */
    private val viewModel: GuestListView by viewModel<AddGuestPresenter> {
        parametersOf(listId, this)
    }
    private val adapter = ExpandableAdapter()

    /**
     * Set by the caller and invoked only when a Content state carries GuestListState.Loading.
     */
    var onDismissCallback: (() -> Unit)? = null

    companion object {
        /**
         * The id and callback are kept in plain fields, not in fragment arguments, so they do not
         * survive the system rebuilding the fragment.
         */
        fun newInstance(listId: Int, onAddNewCallback: () -> Unit): AddGuestBottomSheet {
            return AddGuestBottomSheet().apply {
                this.listId = listId
                this.onAddGuestsCallback = onAddNewCallback
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, for the transparent
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.bottom_sheet_add_guests, container, false)
    }

    /**
     * Clearing the binding before super means any state or click that arrives later finds null and
     * changes nothing.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system rebuilds has neither listId nor the callbacks, so it closes before its
        // presenter loads a list.
        if (onAddGuestsCallback == null) return dismiss()
        binding = GuestListBinding.bind(view)
        setupViews(view)
        observeViewModel()
        // This runs after the observer is attached, so the states it triggers reach handleState.
        viewModel.onAddGuestClicked()
    }

    private fun setupViews(view: View) {
        setupCancelLink()
        setupSelectAllCheck()
        setupAddButton()
        // The sheet starts with the default title and a disabled save action until a state with
        // selected guests arrives.
        updateTitle(0)
        setImportContactsEnabled(false)
        setupSearch()
        setupRecyclerView()
        setupConnectionError()

        // Collapsing or hiding the sheet closes the whole dialog.
        prepareBottomSheet(
            view,
            onCollapsed = { dismiss() },
            onHidden = { dismiss() }
        )
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(
            this,
            Observer {
                binding?.loading?.setVisibleOrGone(it is ViewState.Loading)
                // The connection-error view appears for every error except GuestListError.Generic,
                // and showErrorSnackbar reacts only to Generic, so the two never show for the same
                // error.
                binding?.connectionError?.setVisibleOrGone(it is ViewState.Error<*> && it.error !is GuestListError.Generic)

                // A Content value that is not a GuestListState is ignored by the safe cast.
                when (it) {
                    is ViewState.Content<*> -> (it.value as? GuestListState)?.let { guestListState ->
                        handleState(guestListState)
                    }
                    is ViewState.Error<*> -> showErrorSnackbar(it.error)
                    else -> Unit
                }
            }
        )
    }

    private fun setupCancelLink() {
        binding?.cancelText?.setSafeOnClickListener { dismiss() }
    }

    private fun setupSelectAllCheck() {
        binding?.selectAllCheck?.setSafeOnClickListener {
            // The check box flips its own state, or clears when the binding is gone, and the
            // presenter gets the new value. The next state sets it again through updateSelectAll.
            val hasToSelect = binding?.selectAllCheck?.isChecked()?.not() ?: false
            binding?.selectAllCheck?.setChecked(hasToSelect)
            viewModel.setAllSelected(hasToSelect)
        }
    }

    private fun setupAddButton() {
        binding?.button?.setSafeOnClickListener {
            // The caller's callback runs before the dialog is dismissed.
            onAddGuestsCallback?.invoke()
            dismiss()
        }
    }

    private fun setupSearch() {
        binding?.filterEdit?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit sends the whole current text, not just the changed part.
                s?.let { viewModel.showMessage(it.toString()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupRecyclerView() {
        binding?.guestList?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@AddGuestBottomSheet.adapter

            // configure is the imported hideKeyboardOnScroll helper, applied to the guest list.
            configure()
        }
    }

    private fun setupConnectionError() {
        binding?.connectionError?.attachRetryListener(viewModel, this)
    }

    private fun handleState(response: GuestListState) {
        binding?.content?.setVisible()
        // A Loading state leaves the list untouched and only fires onDismissCallback.
        when (response) {
            is GuestListState.AllGuests -> handleAddedGuests(response)
            is GuestListState.RefreshList -> handleGuestsWithFlag(response)
            is GuestListState.FilteredGuests -> handleGuestList(response)
            is GuestListState.Loading -> onDismissCallback?.invoke()
        }
    }

    private fun handleGuestsWithFlag(response: GuestListState.RefreshList) {
        // updateList lets a refresh redraw the chips, title and bars while keeping the current
        // list items.
        updateContent(response.parentItems, response.updateList)
    }

    private fun updateContent(items: List<GuestGroupItem>, updateList: Boolean) {
        val selectedGuests = collectSelectedGuests(items)
        // The box is checked only when the presenter's count equals the number of selected items
        // and is above zero. For example, 3 and 3 checks it, while 5 and 3, or 0 and 0, leave it
        // unchecked.
        updateSelectAll(viewModel.getSelectedCount(), selectedGuests.size)
        renderSelectedGuests(selectedGuests)
        updateTitle(selectedGuests.size)
        setImportContactsEnabled(selectedGuests.isNotEmpty())
        binding?.myGuestsHeader?.setVisibleOrGone(!viewModel.hasSelection())

        // With no presenter selection, the action bar shows when no guest is selected and the tabs
        // show when at least one is. Otherwise both stay hidden.
        if (!viewModel.hasSelection()) {
            binding?.actionBar?.setVisibleOrGone(selectedGuests.isEmpty())
            binding?.tabsScroll?.setVisibleOrGone(selectedGuests.isNotEmpty())
        } else {
            binding?.actionBar?.setGone()
            binding?.tabsScroll?.setGone()
        }

        if (updateList) {
            adapter.setItems(items, true)
        }
    }

    private fun collectSelectedGuests(parentItems: List<GuestGroupItem>): List<Guest> {
        // Every sub item must be a GuestItem, or the casts throw ClassCastException.
        return parentItems.flatMap { addGuestHeader ->
            addGuestHeader.subItems
                .filter { (it as AddGuestItem).guest.isSelected }
                .map { (it as AddGuestItem).guest }
        }
    }

    private fun renderSelectedGuests(selectedGuests: List<Guest>) {
        binding?.chipGroup?.let { chipGroup ->
            chipGroup.removeAllViews()

            for (guest in selectedGuests) {
                val chip = layoutInflater
                    .inflate(R.layout.view_chip, chipGroup, false) as Chip
                chip.text = guest.fullName
                chip.id = guest.id
                chip.isClickable = false
                chip.isCloseIconVisible = true
                chipGroup.addView(chip)

                // The close icon only tells the presenter. The chip disappears when the next state
                // redraws the group.
                chip.setOnCloseIconClickListener {
                    viewModel.toggleGuest(guest)
                }
            }
        }
    }

    /**
     * Filtered results hide the bars and header and always replace the list, but leave the chips
     * and title as they were.
     */
    private fun handleGuestList(response: GuestListState.FilteredGuests) {
        binding?.actionBar?.setGone()
        binding?.tabsScroll?.setGone()
        binding?.myGuestsHeader?.setGone()

        adapter.setItems(response.guestList, true)
    }

    private fun handleAddedGuests(response: GuestListState.AllGuests) {
        // A full guest list always replaces the adapter's items.
        updateContent(response.guestList, true)
    }

    private fun updateSelectAll(selectedCount: Int, validatedSize: Int) {
        binding?.selectAllCheck?.setChecked(validatedSize > 0 && validatedSize == selectedCount)
    }

    private fun setImportContactsEnabled(isEnabled: Boolean) {
        when {
            // When disabled, the save text turns grey and loses its listener. When enabled, it
            // turns accent-colored and a click asks the presenter to refresh guests.
            !isEnabled -> binding?.saveText?.let {
                it.setTextColorRes(R.color.color_grey7)
                it.setSafeOnClickListener(null)
            }
            isEnabled -> binding?.saveText?.let {
                it.setTextColorRes(R.color.color_accent)
                it.setSafeOnClickListener { viewModel.refreshGuests() }
            }
        }
    }

    private fun updateTitle(quantity: Int) {
        // A count of 2, for instance, picks the plural form and formats 2 into it. A missing
        // context falls back to the default title.
        if (quantity != 0) {
            binding?.titleText?.apply {
                val plurals = this@AddGuestBottomSheet.context?.resources?.getQuantityString(
                    R.plurals.guest_list_import_contacts_title,
                    quantity,
                    quantity
                )
                text = plurals ?: getString(R.string.guest_list_add_guest_options_title)
            }
        } else {
            binding?.titleText?.apply {
                text = getString(R.string.guest_list_add_guest_options_title)
            }
        }
    }

    private fun showErrorSnackbar(it: Throwable?) {
        // The snackbar shows only when the root view is a CoordinatorLayout, and only for Generic
        // errors.
        if (it is GuestListError.Generic) {
            (binding?.root as? CoordinatorLayout)?.apply {
                val snack = customSnackbar(
                    getString(R.string.guest_list_add_guests_error_saving),
                    R.color.white,
                    R.color.color_error,
                    duration = Snackbar.LENGTH_SHORT
                )
                snack?.show()
            }
        }
    }
}
