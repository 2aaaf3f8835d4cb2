/*
 * Shows a full-screen dialog that lets the user pick guests from a list of groups, then move them,
 * change their status or delete them. create() hands over the groups and menu flags, and
 * onViewCreated passes the groups to the Koin-built view model before asking it to publish them.
 * Every presenter action reports back through viewState, whose observer redraws the list, closes
 * the dialog after a delete or idle result, or offers a retry dialog for failed saves. Callers
 * learn the outcome through the listener setters, which must be set on the same instance before it
 * is shown.
 */
package app.guestlist.map.guestrsvp

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.util.setVisibleOrGone
import br.com.casamentos.launcher.R
import app.ui.binding2.GuestSelectorBinding
import app.guestlist.adapter.GuestListAdapter
import app.guestlist.items.GuestGroupItem
import app.guest.deleteguests.GuestDeleteError.GuestDeleteThrowableError
import guestlist.result.GuestListError.GuestListNotDeleted
import guestlist.result.GuestListError.GuestListStatusNotChanged
import guestlist.result.GuestListState.GroupsLoaded
import guestlist.result.GuestListState.GuestListIdle
import guestlist.result.GuestListState.GuestsDeleted
import guestlist.viewmodel.GuestListContract
import guestlist.viewmodel.GuestListViewModel
import app.guestlist.sheet.GuestStatusSheet
import app.dialog.model.AlertDialogButton
import app.ui.util.buildAlertDialog
import popupmenu.model.PopUpMenuItem
import com.google.android.material.appbar.MaterialToolbar
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GuestSelectorDialog : DialogFragment() {

    /**
     * Built lazily on first access, so subtitleRes has to be set by create() before onViewCreated
     * touches the presenter, or the view model receives null.
     */
    private val presenter: GuestListContract by viewModel<GuestListViewModel> {
        parametersOf(subtitleRes)
    }

    /**
     * The injected adapter holds the selection checkboxes; its callbacks are wired in
     * setupRecyclerView.
     */
    private val adapter: GuestListAdapter by inject { parametersOf(false) }

    /**
     * Receives the presenter's guests when the move action is chosen, just before the dialog
     * closes.
     */
    private var onSelectionConfirmed: ((List<Guest>) -> Unit)? = null

    /**
     * Despite its setter's name, it is called only with the guests reported by a GuestsDeleted
     * state.
     */
    private var onSelectionChanged: ((List<Guest>) -> Unit)? = null

    private var onDismissCallback: (() -> Unit)? = null

    private var onCancelCallback: (() -> Unit)? = null

    private var binding: GuestSelectorBinding? = null

    private var subtitleRes: Int? = null

    /**
     * Read once by setupPopupMenu, so changing them after the view exists has no effect on the
     * menu.
     */
    private var showMove = false
    private var showStatus = false

    /**
     * Set only by create() and read in onViewCreated, so it must be assigned before the dialog is
     * shown; a dialog the system rebuilds has it unset and closes itself.
     */
    private lateinit var bridgeList: List<GuestGroupItem>

    fun setOnDismissListener(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    fun setOnCancelListener(callback: (() -> Unit)?) {
        onCancelCallback = callback
    }

    fun setOnUnselectedListener(listener: ((List<Guest>) -> Unit)?) {
        onSelectionChanged = listener
    }

    fun setOnSelectedListener(listener: ((List<Guest>) -> Unit)?) {
        onSelectionConfirmed = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_guest_selector, container, false)

    override fun onDestroyView() {
        // Every later access goes through binding?., so view-state updates that arrive after the
        // view is gone do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every kind of close: toolbar back, move, delete, idle state or an empty
        // selection.
        onDismissCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the DialogFragment
        // builds its Dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system rebuilds has neither its guests nor its listeners, so it closes
        // before the view model is built.
        if (!::bridgeList.isInitialized) return dismiss()
        binding = GuestSelectorBinding.bind(view)
        // The groups go to the presenter before the observer is attached and before publishGroups,
        // so the first published state already holds them.
        presenter.groups = bridgeList
        setupViews()
        observeViewState()
        presenter.publishGroups()
    }

    private fun observeViewState() {
        // Observed with the fragment as lifecycle owner; Loading only toggles the spinner, Content
        // is unwrapped, Error goes to handleError.
        presenter.viewState.observe(this, Observer { state ->
            binding?.loadingView?.setVisibleOrGone(ViewState.Loading == state)
            if (state is ViewState.Content<*>)
                handleViewState(state.value)
            else if (state is ViewState.Error<*>)
                handleError(state.error)
        })
    }

    private fun handleViewState(state: Any?) {
        when (state) {
            is GroupsLoaded ->
                scrollToSelected(state.groupList)
            is GuestsDeleted -> {
                // The listener gets the deleted guests first, then the cancel callback, then
                // dismiss triggers the dismiss callback.
                onSelectionChanged?.invoke(state.deletedGuestList)
                onCancelCallback?.invoke()
                dismiss()
            }
            is GuestListIdle -> {
                // An idle state closes the dialog just like a finished delete, without reporting
                // any guests.
                onCancelCallback?.invoke()
                dismiss()
            }
        }
    }

    private fun scrollToSelected(list: List<GuestGroupItem>) {
        // The false argument is passed through to the adapter unchanged.
        adapter.setItems(list, false)
        binding?.guestSelectorList?.let {
            // Scrolls to the first selected guest, or to no position when none is selected
            val selected = list.mapNotNull { group -> group.guests }
                .flatten()
                .find { item -> item.guest?.isSelected == true }

            // Guests are searched in group order with null guest lists skipped, so the first
            // selected guest in the list is the one brought into view.
            it.scrollToPosition(selected?.let { item -> adapter.getGlobalPositionOf(item) } ?: -1)
        }
    }

    private fun setupViews() {
        binding?.toolbar?.run { setupToolbar(this) }
        setupRecyclerView()
        setupPopupMenu()
    }

    private fun setupToolbar(toolbar: MaterialToolbar) {
        // The navigation icon only closes the dialog; nothing is confirmed or reported except the
        // dismiss callback.
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        val recycler = binding?.guestSelectorList ?: return
        recycler.layoutManager =
            LinearLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, false)

        adapter.apply {
            onGuestSelected = { guest, checked ->
                if (checked) {
                    presenter.selectGuest(guest)
                } else if (!checked) {
                    // Since checked is a Boolean, this branch is reached exactly when the box was
                    // unchecked.
                    presenter.unselectGuest(guest)
                }
                if (presenter.guests.none()) {
                    // Unchecking the last guest leaves the presenter's list empty and closes the
                    // dialog.
                    this@GuestSelectorDialog.dismiss()
                }
            }
            itemEnabled = false
            selectionMode = true
        }
        recycler.adapter = adapter
    }

    private fun setupPopupMenu() {
        val menu = binding?.guestSelectorMenu ?: return
        val items = mutableListOf<PopUpMenuItem>()
        if (showMove) {
            // Menu order is move, then status, then remove; only remove is always present.
            items+= PopUpMenuItem(
                drawableRes = R.drawable.ic_move_squared,
                title = getString(R.string.guest_list_move),
                action = {
                    presenter.guests.takeIf { it.isNotEmpty() }?.let {
                        // An empty presenter list makes the action a no-op instead of confirming
                        // nothing.
                        notifySelected(it)
                    }
                }
            )
        }
        if (showStatus) {
            items+= PopUpMenuItem(
                drawableRes = R.drawable.ic_guest_status,
                title = getString(R.string.guest_list_status),
                action = {
                    if (presenter.guests.isNotEmpty()) {
                        showStatusPicker()
                    }
                }
            )
        }
        // Remove opens a confirmation dialog only when at least one guest is in the presenter's
        // list.
        items += PopUpMenuItem(
            drawableRes = R.drawable.ic_trash,
            title = getString(R.string.guest_list_remove),
            action = {
                if (presenter.guests.isNotEmpty()) {
                    showDeleteDialog()
                }
            }
        )
        menu.setItems(items)
    }
    private fun showStatusPicker() {
        val onSheetItemClick: (Guest.Status) -> Unit = {
            when(it) {
                // Each of the three picked statuses is passed to the presenter as its value; any
                // other status is ignored.
                Guest.Status.ATTENDING -> presenter.editGuestStatus(
                    Guest.Status.ATTENDING.value
                )
                Guest.Status.PENDING -> presenter.editGuestStatus(
                    Guest.Status.PENDING.value
                )
                Guest.Status.DECLINED -> presenter.editGuestStatus(
                    Guest.Status.DECLINED.value
                )
                else -> {}
            }
        }
        GuestStatusSheet.newInstance(onSheetItemClick).apply {
            // The sheet is a child of this dialog and is tagged with its class's simple name.
            show(this@GuestSelectorDialog.childFragmentManager, this::class.java.simpleName)
        }
    }

    private fun notifySelected(list: List<Guest>) {
        onSelectionConfirmed?.invoke(list)
        // The selection callback fires before dismiss, so callers see the guests before the
        // dismiss callback.
        dismiss()
    }

    private fun showDeleteDialog() {
        // With no attached context nothing is shown, and the delete is not started.
        context?.let { context ->
            context.buildAlertDialog(
                titleRes = R.string.checklist_delete_title,
                positive = AlertDialogButton(
                    R.string.guest_list_remove_permanently,
                    { dialog, _ ->
                        dialog.dismiss()
                        // The result of the delete arrives later through viewState as
                        // GuestsDeleted or as an error.
                        presenter.deleteGuests()
                    }
                ),
                negative = AlertDialogButton(
                    R.string.alert_button_cancel,
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            ).let { builder ->
                if (presenter.eventId != null) {
                    // Removing from the event is offered only when the presenter has an event id.
                    builder.setNeutralButton(
                        R.string.guest_list_remove_from_event,
                        { dialog, _ ->
                            dialog.dismiss()
                            // A removal failure comes back as GuestListNotDeleted, which the retry
                            // dialog uses to choose between delete and remove.
                            presenter.removeGuests()
                        }
                    )
                }
                builder.show()
            }
        }
    }

    /**
     * The positive button reads "cancel" and only closes the dialog; the neutral button repeats
     * the failed call.
     */
    private fun showErrorDialog(error: Throwable) {
        context?.let { context ->
            context.buildAlertDialog(
                titleRes = R.string.guest_list_error_changes_not_saved,
                positive = AlertDialogButton(
                    R.string.alert_button_cancel,
                    { dialog, _ -> dialog.dismiss() }),
                neutral = AlertDialogButton(
                    R.string.alert_button_retry,
                    { dialog, _ ->
                        when (error) {
                            // A failed delete is retried as a delete, a failed event removal as a
                            // removal.
                            is GuestListNotDeleted ->
                                if (error.cause is GuestDeleteThrowableError) presenter.deleteGuests()
                                else presenter.removeGuests()
                            is GuestListStatusNotChanged ->
                                presenter.editGuestStatus(error.newStatus)
                        }
                        // The retry request is started before this dialog closes, and its result
                        // is reported through viewState again.
                        dialog.dismiss()
                    }
                )
            ).show()
        }
    }

    private fun handleError(e: Throwable) {
        // Only these two error types get a dialog; any other error is dropped without feedback.
        when (e) {
            is GuestListNotDeleted,
            is GuestListStatusNotChanged ->
                showErrorDialog(e)
        }
    }
    companion object {

        /**
         * Values are written into fields instead of fragment arguments, so a dialog the system
         * rebuilds loses them all.
         */
        fun create(
            bridgeList: List<GuestGroupItem>,
            subtitleRes: Int? = null,
            showMoveDialog: Boolean = true,
            showStatusPicker: Boolean = false
        ): GuestSelectorDialog {
            val dialog = GuestSelectorDialog()
            dialog.subtitleRes = subtitleRes
            dialog.bridgeList = bridgeList
            dialog.showMove = showMoveDialog
            dialog.showStatus = showStatusPicker
            return dialog
        }
    }
}
