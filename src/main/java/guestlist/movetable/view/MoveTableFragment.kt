/*
 * Shows a full-screen dialog listing the tables that selected guests can be moved to, runs the
 * move through the view model, and closes itself when the move succeeds. newInstance must store
 * input and the completion callback first, because the view model is built lazily from input when
 * bindViews first reads it. Once the view exists, the list adapter is attached and filled with an
 * available-tables section (including an unassigned entry) and an unavailable-tables group, and
 * then view state is observed. Each table click updates the stored table id and calls moveGuests
 * at once. A Content state runs the callback and dismisses; an Error state opens either a
 * select-a-table prompt or a retry dialog that calls moveGuests again.
 */
package guestlist.movetable.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import br.com.casamentos.launcher.R
import app.ui.util.setVisibleOrGone
import app.ui.binding2.MoveTableFragmentBinding
import app.dialog.model.AlertDialogButton
import app.guestlist.movetable.holders.AvailableTableSection
import app.guestlist.movetable.holders.TableHeadItem
import app.guestlist.movetable.holders.TableItem2
import app.guestlist.movetable.presenter.MoveTableContract
import app.guestlist.movetable.presenter.MoveTablePresenter
import app.guestlist.movetable.state.MoveError
import app.guestlist.movetable.state.MoveTableState
import app.ui.expandable.ExpandableAdapter
import app.ui.expandable.item.ExpandableItem
import app.ui.util.setSafeOnClickListener
import app.ui.util.buildAlertDialog
import app.util.ext.addTo
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.fragments.movetable.model.GuestTableInfo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import io.reactivex.rxkotlin.addTo

class MoveTableFragment : DialogFragment() {

    /**
     * Runs on a Content state just before dismissing; only newInstance sets it.
     */
    var onCompletedCallback: (() -> Unit)? = null

    private lateinit var input: MoveTableState

    /**
     * Koin-injected adapter built with the parameter false; it shows the items from
     * populateTables.
     */
    private val presenter: ExpandableAdapter by inject { parametersOf(false) }

    /**
     * Built lazily with input as its parameter, so input must be set before bindViews first reads
     * viewModel.
     */
    private val viewModel: MoveTableContract by viewModel<MoveTablePresenter> {
        parametersOf(input)
    }

    /**
     * Non-null only between onViewCreated and onDestroyView, which is why every use is a null-safe
     * call.
     */
    private var binding: MoveTableFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it takes effect before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_move_table, container, false)
    }

    override fun onDestroyView() {
        // Cleared before super so that later binding?. calls do nothing once the views are gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system rebuilds has neither input nor the callback, so it closes before the
        // view model is built from input.
        if (!::input.isInitialized) return dismiss()
        binding = MoveTableFragmentBinding.bind(view)
        bindViews()
    }

    /**
     * The adapter is attached before populateTables sets its items, and state is observed only
     * after the list is filled.
     */
    private fun bindViews() {
        binding?.bindCancelButton()
        binding?.bindTableList()
        viewModel.tableInfo.populateTables()
        viewModel.observeViewState()
    }

    private fun GuestTableInfo.populateTables() {
        val items = mutableListOf<ExpandableItem>()
        // The title formats selectedGuestCount into the resource, so a count of 3 fills its
        // placeholder with 3.
        getString(R.string.guest_list_table_select_with_guest, selectedGuestCount).let { title ->
            AvailableTableSection(
                title,
                availableTableList.map {
                    // Checking a table stores its id and unchecking clears the id; in both cases
                    // moveGuests runs immediately.
                    TableItem2(it, true, { tableId, isChecked ->
                        if (isChecked)
                            viewModel.setTableId(tableId)
                        else if (!isChecked) {
                            viewModel.clearTableId()
                        }
                        viewModel.moveGuests()
                    })
                }.toMutableList().apply {
                    // An unassigned entry is added after the available tables; it stores the id
                    // its callback passes, ignores the checked flag, and moves at once.
                    add(TableItem2(onClick = { tableId, _ ->
                        viewModel.setTableId(tableId)
                        viewModel.moveGuests()
                    }, unassigned = true))
                }).takeIf { it.subItems.isNotEmpty() }?.addTo(items)
        }
        // Unavailable tables get no click handler, and the group is added only when it has sub
        // items.
        TableHeadItem(
            unavailableTableList.map {
                TableItem2(it)
            }
        ).takeIf { it.subItems.isNotEmpty() }?.addTo(items)
        presenter.setItems(items, false)
    }

    private fun MoveTableFragmentBinding.bindCancelButton() {
        // Cancel dismisses without running onCompletedCallback.
        tvFragmentMoveTableCancel.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun MoveTableFragmentBinding.bindTableList() {
        rvFragmentMoveTableList.adapter = presenter
    }

    private fun MoveTableContract.observeViewState() {
        // The loading view is visible only for Loading and hidden for every other state.
        observeWith(viewState) { state ->
            binding?.loading?.setVisibleOrGone(state is ViewState.Loading)
            when (state) {
                is ViewState.Content<*> -> {
                    // The callback runs before dismiss, while the fragment is still attached.
                    onCompletedCallback?.invoke()
                    dismiss()
                }
                is ViewState.Error<*> -> state.error.showError()
                else -> Unit
            }
        }
    }

    private fun Throwable.showError() {
        when {
            // Only MoveError.NotSelected gets the select-a-table prompt; every other error gets
            // the connection dialog.
            this is MoveError.NotSelected -> showSelectTableDialog()
            else -> showConnectionErrorDialog()
        }
    }

    private fun showConnectionErrorDialog() {
        // If the fragment has no context, no dialog is shown.
        context?.buildAlertDialog(
            messageRes = R.string.api_error_connection_subtitle,
            negative = AlertDialogButton(R.string.alert_button_cancel, CancelClickListener),
            positive = AlertDialogButton(R.string.alert_button_retry) { dialog, _ ->
                dialog.dismiss()
                // Retry calls moveGuests again with whatever table id the view model currently
                // holds.
                viewModel.moveGuests()
            }
        )?.show()
    }

    private fun showSelectTableDialog() {
        context?.buildAlertDialog(
            messageRes = R.string.guest_list_error_select_a_table,
            positive = AlertDialogButton(R.string.alert_message_ok, OkClickListener)
        )?.show()
    }

    companion object {
        /**
         * This is the only place that sets input; a fragment created any other way dismisses
         * itself in onViewCreated.
         */
        fun newInstance(input: MoveTableState, block: (() -> Unit)?): MoveTableFragment =
            MoveTableFragment().apply {
                this.input = input
                onCompletedCallback = block
            }
    }

}
