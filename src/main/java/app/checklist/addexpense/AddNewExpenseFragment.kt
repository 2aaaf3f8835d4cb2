/*
 * Runs a full-screen dialog that collects a description, a category and an estimated cost for a
 * new expense, driving an AddExpenseContract view model. onViewCreated subscribes to viewState,
 * wires the buttons and then asks for categories. Each emitted state toggles the loading view and
 * is routed to field errors, a retry dialog or content handling. A category list builds a picker
 * whose choice goes back through selectCategory, and the chosen category comes back to fill the
 * category field. A Budget reports its id to budgetSelectedListener and then closeListener; the
 * fragment never dismisses itself.
 */
package app.checklist.addexpense

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.util.setVisibleOrGone
import app.dialog.model.AlertDialogButton
import app.dialog.model.AlertDialogItems
import app.ui.util.buildAlertDialog
import app.ui.util.setSafeOnClickListener
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.R
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.state.AddExpenseError
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.state.ExpenseCategoryEvent
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.model.Budget
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.model.ExpenseCategory
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.viewmodel.AddExpenseContract
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.viewmodel.AddExpenseViewModel
import net.wellavik.planner.multi.checklist.presentation.views.HeadTitleCloseView
import net.wellavik.planner.ui.views.loading.CorporateLoadingView

/**
 * A full-screen [DialogFragment] to add a new expense.
 */
class AddNewExpenseFragment : DialogFragment() {
    /**
     * Receives the new budget's id; it is invoked only when a Budget content arrives, and always
     * before closeListener.
     */
    var budgetSelectedListener: ((Int) -> Unit)? = null
    /**
     * Invoked both on a close-button tap and after a Budget is received, so whoever sets it
     * decides how the dialog goes away.
     */
    var closeListener: (() -> Unit)? = null

    /**
     * Typed as the contract, so the fragment only uses the members that AddExpenseContract
     * exposes.
     */
    private val viewModel: AddExpenseContract by viewModel<AddExpenseViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the full-screen style to
        // apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_new_expense, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer and listeners are attached before categories are requested, so the category
        // list emission is handled.
        observeViewState()
        setupListeners()
        viewModel.loadCategories()
    }

    /**
     * Clears the field errors before a new save attempt.
     */
    private fun clearErrors() {
        // Each field's error is reset, so a field fixed since the last attempt does not keep a
        // stale message.
        view?.findViewById<TextInputLayout>(R.id.til_expense_description)?.error = null
        view?.findViewById<TextInputLayout>(R.id.til_category_selector)?.error = null
        view?.findViewById<TextInputLayout>(R.id.til_estimated_cost)?.error = null
    }

    /**
     * Notifies the listeners of the created budget, if any, and that the view
     * was closed.
     */
    private fun notifyCallbacks(budgetId: Int? = null) {
        // The close button passes no id, so only closeListener fires in that case.
        budgetId?.let { budgetSelectedListener?.invoke(budgetId) }
        closeListener?.invoke()
    }

    /**
     * Shows the given [Throwable] on the corresponding field, or a connection
     * error dialog if the expense was not saved.
     */
    private fun showError(it: Throwable) {
        // CategoriesNotFound is shown the same way as CategoryNotSelected, on the category field.
        // Only NotSaved opens the retry dialog.
        when (it) {
            is AddExpenseError.InvalidDescription -> {
                view?.findViewById<TextInputLayout>(R.id.til_expense_description)?.error =
                    getString(R.string.checklist_empty_name_error)
            }
            is AddExpenseError.InvalidEstimatedCost -> {
                view?.findViewById<TextInputLayout>(R.id.til_estimated_cost)?.error =
                    getString(R.string.checklist_empty_estimated_cost_error)
            }
            is AddExpenseError.CategoryNotSelected,
            is AddExpenseError.CategoriesNotFound -> {
                view?.findViewById<TextInputLayout>(R.id.til_category_selector)?.error =
                    getString(R.string.checklist_select_a_category)
            }
            is AddExpenseError.NotSaved -> showConnectionError()
        }
    }

    /**
     * Maps each possible [ViewState.Content] to an action in the UI.
     */
    private fun showContent(content: ViewState.Content<*>) {
        // The content value is untyped, so the branch is chosen by its runtime type.
        when (val value = content.value) {
            is ExpenseCategoryEvent.ExpenseCategorySelected -> {
                // A null category clears the field to empty text.
                val title = value.expenseCategory?.title ?: ""
                view?.findViewById<TextInputEditText>(R.id.et_category_selector)
                    ?.setText(title)
            }
            is List<*> -> {
                context?.let { context ->
                    val categories = value.map { "$it" }
                    val dialog = context.buildAlertDialog(
                        titleRes = R.string.checklist_select_a_category,
                        items = AlertDialogItems(categories) { _, position ->
                            viewModel.selectCategory(value[position] as? ExpenseCategory)
                        }
                    )

                    // The picker opens on a tap of the category field. A later list emission
                    // replaces the listener with a dialog built from the new list.
                    view?.findViewById<TextInputEditText>(
                        R.id.et_category_selector
                    )?.setSafeOnClickListener { dialog.show() }
                }
            }
            is Budget -> notifyCallbacks(value.budgetId)
        }
    }

    /**
     * Transforms the contents of the numeric text field into a [Float] value and
     * invokes [AddExpenseContract.saveExpense]. Commas are read as decimal points;
     * defaults to 0F if the text is not a valid number.
     */
    private fun submitExpense() {
        val text = view?.findViewById<TextInputEditText>(R.id.et_estimated_cost)?.text.toString()
        // For example, "12,5" becomes "12.5" and then 12.5F. Empty or non-numeric text such as
        // "abc" is submitted as 0F rather than skipped.
        val cost = text.replace(",", ".").toFloatOrNull() ?: 0F

        viewModel.saveExpense(view?.findViewById<TextInputEditText>(R.id.et_expense_description)?.text.toString(), cost)
    }

    /**
     * Observes [AddExpenseContract.viewState].
     */
    private fun observeViewState() {
        viewModel.viewState.observe(this) {
            // The loading view is visible only for Loading; every other state hides it.
            view?.findViewById<CorporateLoadingView>(R.id.cl_loading)
                ?.setVisibleOrGone(it is ViewState.Loading)

            when (it) {
                is ViewState.Error<*> -> showError(it.error)
                is ViewState.MultipleErrors -> it.errors.forEach { throwable ->
                    (throwable as? Throwable)?.let(::showError)
                }
                is ViewState.Content<*> -> showContent(it)
                else -> Unit
            }
        }
    }

    /**
     * Manages close button click and save new custom expense actions.
     */
    private fun setupListeners() {
        view?.findViewById<HeadTitleCloseView>(R.id.htc_header)?.apply {
            // No budget id is passed, so the close button only notifies closeListener.
            onCloseClick = { notifyCallbacks() }
        }

        view?.findViewById<Button>(R.id.bt_save)?.setSafeOnClickListener {
            // Errors are cleared before submitting, so only the errors from this attempt remain
            // afterwards.
            clearErrors()
            submitExpense()
        }
    }

    /**
     * A stateless listener, shared by every connection-error dialog, for its cancel button.
     */
    private object DismissDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private fun showConnectionError() {
        context?.let { context ->
            val title = R.string.api_error_connection_title
            val message = R.string.api_error_connection_subtitle
            val cancelButton =
                AlertDialogButton(R.string.alert_button_cancel, DismissDialogClickListener)
            val retryButton =
                AlertDialogButton(
                    R.string.alert_button_retry,
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        // The retry re-reads the current field text instead of reusing the values
                        // from the failed attempt.
                        submitExpense()
                    })

            // buildAlertDialog may return null, in which case no dialog is shown.
            context.buildAlertDialog(
                titleRes = title,
                messageRes = message,
                negative = cancelButton,
                positive = retryButton
            )?.show()
        }
    }
}
