/*
 * Shows a full-screen dialog for creating or editing a guest table's name, shape and seat count,
 * and leaves loading, saving and deletion to a presenter resolved through Koin with the table
 * index, id and size. onViewCreated binds the layout, wires the views, starts observing the
 * presenter's view state and then requests the table. Content states either fill the form or pass
 * a result to the host through a callback property. Error states show an alert, a snackbar or a
 * callback. Every callback path closes the dialog through runCallback, and the callbacks are read
 * only when a state arrives.
 */
package app.guestlist.map.guesttable

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import app.guestlist.R
import app.ui.binding2.AddTableBinding
import app.guestlist.map.guesttable.adapter.TableAdapter
import app.guestlist.map.guesttable.shapes.TableException
import app.guestlist.map.guesttable.shapes.TableContent
import guestlist.tables.edit.TablePresenter
import guestlist.tables.edit.TablePresenterView
import app.ui.R as UiR
import app.dialog.model.AlertDialogButton
import app.ui.util.KeyboardUtils
import app.ui.util.RecyclerViewUtils
import app.ui.util.SnackbarExtensions
import app.ui.util.setSafeOnClickListener
import n.a.h.v.util.gone as setGone
import n.a.h.v.util.invisible as setInvisible
import n.a.h.v.util.visible as setVisible
import app.ui.util.setVisibleOrGone
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable
import net.wellavik.planner.multi.guestlist.presentation.fragments.addtable.model.TableInfo
import net.wellavik.planner.multi.guestlist.presentation.fragments.addtable.model.TableItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddTableFragment : DialogFragment() {

    companion object {
        /**
         * The values go into private fields that the presenter parameters read. A null tableId
         * means a new table is being created.
         */
        fun create(tableIndex: Int, tableId: Int? = null, tableSize: Int? = null): AddTableFragment {
            return AddTableFragment()
                    .apply {
                        this.tableIndex = tableIndex
                        this.tableId = tableId
                        this.tableSize = tableSize
                    }
        }
    }

    var onTableSelected: ((GuestTable) -> Unit)? = null
    var onRetry: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    var onReset: (() -> Unit)? = null
        private set

    /**
     * Stays at -1 unless create supplies an index.
     */
    private var tableIndex = -1
    private var tableId: Int? = null
    private var tableSize: Int? = null
    private var ui: AddTableBinding? = null

    /**
     * Resolved lazily on first access, so the three fields must already hold their values by then.
     * They are passed in the order index, id, size.
     */
    private val viewModel: TablePresenterView by viewModel<TablePresenter> {
        parametersOf(tableIndex, tableId, tableSize)
    }

    private val adapter: TableAdapter by inject()

    /**
     * Closes only the alert and leaves the table form open.
     */
    private object ErrorDismissListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    private object SizeErrorDismissListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    /**
     * A TableInfoContent with null info is ignored. A selected table is handed to onTableSelected
     * and a saved table triggers onDismissed, and both of these close the dialog.
     */
    private fun ViewState.Content<*>.handleContentState() {
        when (value) {
            is TableContent.TableInfoContent -> (value as TableContent.TableInfoContent).info?.let { bindTableInfo(it) }
            is TableContent.GuestTableContent -> (value as TableContent.GuestTableContent).table?.let { runCallback { onTableSelected?.invoke(it) } }
            is TableContent.TableSavedContent -> runCallback { onDismissed?.invoke() }
        }
    }

    /**
     * A load failure calls onReset and a save failure calls onRetry, and both close the dialog. A
     * delete failure shows a snackbar and keeps the form open. Validation and capacity errors show
     * an alert over the form.
     */
    private fun ViewState.Error<*>.handleError() {
        when (error) {
            is TableException.TableValidationException -> showNameError()
            is TableException.TableCapacityException -> {
                val ex = error as TableException.TableCapacityException
                showSizeError(ex.size, ex.maxSize)
            }
            is TableException.GetTableException -> runCallback { onReset?.invoke() }
            is TableException.SaveTableException -> runCallback { onRetry?.invoke() }
            is TableException.DeleteTableException -> showSnackbar(R.string.guest_list_error_changes_not_saved)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_add_table, container, false)
    }

    private fun updateTitle() {
        ui?.titleText?.text = if (tableId == null) getString(R.string.guest_list_new_table) else getString(R.string.guest_list_edit_table)
        updateRemoveButton()
    }

    private fun updateRemoveButton() {
        // The remove row is shown only when editing an existing table, because deletion needs a
        // tableId.
        ui?.listLayout?.setVisibleOrGone(tableId != null)

        tableId?.let {
            ui?.listLayout?.setOnClickListener {
                hideKeyboard()
                context?.let { context ->
                    KeyboardUtils.createAlertDialog(context,
                            UiR.string.guest_list_table_form_remove_alert_title,
                            UiR.string.guest_list_table_form_remove_alert_message,
                            neutralButton = AlertDialogButton(UiR.string.alert_button_cancel, DismissListener),
                            positiveButton = AlertDialogButton(UiR.string.guest_list_table_form_remove_title, DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                                // Deletion runs only after the user confirms. Its outcome comes
                                // back through the observed view state.
                                viewModel.deleteTable()
                            })
                    ).create().show()
                }
            }
        }
    }

    private fun setupViews() {
        // Resizes the window so the soft keyboard does not cover the inputs.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        ui?.let { ui ->

            ui.cancelButton.setSafeOnClickListener {
                // Cancel closes the dialog without invoking any callback.
                runCallback()
            }

            ui.saveButton.setSafeOnClickListener {
                ui.saveButton.context?.let { context -> KeyboardUtils.hideKeyboard(context, it) }
                // A null name becomes an empty string, which leaves name validation to the
                // presenter.
                val name = ui.nameInput.text ?: ""
                // Clamps the counter into min..max before saving. For example, a counter of 10
                // with max 8 saves 8, and a counter of -1 with min 0 saves 0.
                val size = if (ui.seatsCounter.counter > ui.seatsCounter.max) ui.seatsCounter.max else if (ui.seatsCounter.counter < ui.seatsCounter.min) ui.seatsCounter.min else ui.seatsCounter.counter
                viewModel.saveTable(name, size)
            }

            ui.typesList.let { recyclerView ->
                RecyclerViewUtils.addItemSpacing(recyclerView, 16)
                recyclerView.adapter = adapter
            }

            // These starting limits hold until a non-generic shape's own limits replace them in
            // bindTableItem.
            ui.seatsCounter.min = 0
            ui.seatsCounter.max = 8

        }

        updateTitle()
    }

    override fun onDestroyView() {
        // Drops the binding so no view references outlive the view. This is why every ui access in
        // the class is null-safe.
        ui = null
        super.onDestroyView()
    }

    private fun bindTableInfo(info: TableInfo) {
        ui?.nameInput?.text = info.table?.name
        ui?.seatsCounter?.counter = info.table?.size ?: 0

        // Takes a list index. The GENERIC type switches to the length input. Other shapes keep the
        // stored size only if the stored table already has that shape; for example, switching a
        // 6-seat table to another shape shows that shape's default size instead.
        val selectItem = { it: Int ->

            val item = info.tableItemList[it]

            viewModel.tableType = item.type

            when (item.type) {
                GuestTable.Type.GENERIC -> clearInputs(item)
                else -> bindTableItem(item, if (info.table?.type == item.type) info.table?.size else null)
            }

        }
        adapter.setOnItemClickListener(selectItem)

        adapter.setItems(info.tableItemList)
        // Falls back to the first listed shape. With no stored table and an empty list, it returns
        // before selecting anything.
        val type = info.table?.type ?: info.tableItemList.firstOrNull()?.type ?: return
        adapter.setSelectedType(type)
        // The selected shape's seat limits apply from the start, as a tap on the shape applies them.
        selectItem(info.tableItemList.indexOfFirst { it.type == type })
    }

    /**
     * The hidden seat counter is reset to 0 so it holds no count from the previous shape.
     */
    private fun clearInputs(item: TableItem) {
        ui?.lengthInput?.text = null
        ui?.lengthInput?.setVisible()
        ui?.seatsCounter?.counter = 0
        ui?.seatsCounter?.setGone()
    }

    /**
     * Applies the shape's seat limits and shows either the passed size or the shape's default.
     */
    private fun bindTableItem(item: TableItem, size: Int?) {
        ui?.seatsCounter?.setVisible()
        ui?.seatsCounter?.min = item.minSize
        ui?.seatsCounter?.max = item.maxSize
        ui?.seatsCounter?.counter = size ?: item.size
        ui?.lengthInput?.setInvisible()
    }

    private fun observeViewState() {
        // Uses the fragment itself as the lifecycle owner, so updates stop once it is destroyed.
        viewModel.viewState.observe(this, Observer { viewState ->
            ui?.loadingView?.setVisibleOrGone(viewState is ViewState.Loading)
            when (viewState) {
                is ViewState.Error<*> -> viewState.handleError()
                is ViewState.Content<*> -> viewState.handleContentState()
                else -> Unit
            }
        })
    }

    private fun showNameError() {
        context?.let {
            KeyboardUtils.createAlertDialog(it,
                    positiveButton = AlertDialogButton(R.string.alert_button_ok, ErrorDismissListener),
                    message = R.string.guest_list_error_table_name_characters
            )?.show()
        }
    }

    private fun showSizeError(size:Int, maxSize:Int) {
        context?.let {
            // The rejected size and the maximum are formatted into the message.
            val message = it.getString(R.string.guest_list_error_table_name_size, size, maxSize)

            AlertDialog.Builder(it).apply {
                setMessage(message)
                setPositiveButton(R.string.alert_button_ok, SizeErrorDismissListener)
            }.show()
        }
    }

    override fun onStop() {
        // Hides the keyboard before the fragment stops, so it is not left open.
        hideKeyboard()
        super.onStop()
    }

    private fun showSnackbar(@StringRes titleResId: Int) {
        ui?.root?.let {
            SnackbarExtensions.createSnackbar(it,
                    message = getString(titleResId),
                    messageTextColor = R.color.white,
                    backgroundColor = R.color.color_error,
                    duration = Snackbar.LENGTH_SHORT)?.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before setupViews, because that method and updateTitle read ui.
        ui = AddTableBinding.bind(view)

        setupViews()
        observeViewState()

        // The request is made after the observer is registered, so its resulting states reach the
        // handlers.
        viewModel.loadTable()
    }

    private fun hideKeyboard() {
        ui?.nameInput?.let { nameInput ->
            context?.let {
                KeyboardUtils.hideKeyboard(it, nameInput)
            }
        }
    }

    /**
     * Invokes the optional callback first and then dismisses. With no callback, it only closes the
     * dialog.
     */
    private fun runCallback(callback: (() -> Unit)? = null) {
        callback?.invoke()
        dismiss()
    }

}
