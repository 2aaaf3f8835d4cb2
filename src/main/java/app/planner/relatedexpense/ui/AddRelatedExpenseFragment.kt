/*
 * Full-screen dialog that lists expense categories so the user can pick one, reporting back
 * through two callback properties the host sets. Once the view exists it wires the list and header
 * buttons, observes the expenses view model and asks it to load. Every state toggles the loading
 * view and hides the error view, and Content with ExpensesReceived fills the header and adapter.
 * Picking a category, cancelling or choosing a new expense all end in notifySelection, which
 * dismisses the dialog.
 */
package app.planner.relatedexpense.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import n.a.h.v.util.gone
import n.a.h.v.util.visible
import app.ui.util.setVisibleOrGone
import app.checklist.relatedexpense.adapter.RelatedExpenseAdapter
import app.resourceids.AppLayouts
import app.R.StyleIds
import app.di2.ViewIds
import app.ui.util.setSafeOnClickListener
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.expenselist.ExpensesFailure
import net.wellavik.planner.multi.checklist.presentation.expenselist.ExpensesState
import net.wellavik.planner.multi.checklist.presentation.expenselist.ExpensesView
import net.wellavik.planner.multi.checklist.presentation.expenselist.ExpensesViewModel
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView
import net.wellavik.planner.ui.views.loading.CorporateLoadingView
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AddRelatedExpenseFragment: DialogFragment() {

    /**
     * Typed as the ExpensesView interface but resolved as ExpensesViewModel, so the fragment
     * relies only on viewState and loadExpenses.
     */
    private val viewModel: ExpensesView by lazy { getViewModel<ExpensesViewModel>() }
    private val adapter: RelatedExpenseAdapter by lazy { getKoin().get<RelatedExpenseAdapter>() }
    /**
     * Both callbacks are optional; when unset, taps still dismiss the dialog without notifying
     * anyone.
     */
    var newExpenseAction: (() -> Unit)? = null
    var onItemSelected: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) =

        super.onCreate(savedInstanceState)
            .also {
                setStyle(DialogFragment.STYLE_NORMAL, StyleIds.FullScreenDialogStyle)
            }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        AppLayouts.fragment_add_related_expense, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews reads views through view, which exists only after onCreateView returns. The
        // observer is registered before loadExpenses is requested.
        bindViews()
        observeViewState()
        viewModel.loadExpenses()
    }


    private fun observeViewState() {
        viewModel.viewState.observe(
            viewLifecycleOwner, Observer { value ->
                view?.findViewById<CorporateLoadingView>(ViewIds.cl_add_related_expense_loading)?.setVisibleOrGone(
                    visible = value is ViewState.Loading
                )
                // Hidden on every state change before the Content or Error branch runs; other
                // states only toggle the loading view.
                view?.findViewById<ConnectionErrorView>(ViewIds.ce_add_related_expense_error)?.gone()
                if (value is ViewState.Content<*>) {
                    showContent(value)
                } else if (value is ViewState.Error<*>) {
                    showError(value)
                }
            }
        )
    }

    private fun notifySelection(integer: Int? = null) {
        // A null id skips the callback, but the dialog is still dismissed; cancel and new-expense
        // close it this way.
        integer?.let { id ->
            onItemSelected?.invoke(id)
        }
        dismiss()
    }

    private fun setupList(recyclerView: RecyclerView, adapter: RelatedExpenseAdapter) {
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = SmoothScrollLinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            // The chosen item's Int is passed to onItemSelected, and then the dialog closes.
            adapter.setOnBudgetSelectedListener {
                notifySelection(it)
            }
            this.adapter = adapter
        }
    }


    private fun bindViews() {
        view?.findViewById<RecyclerView>(ViewIds.rv_add_related_expense_list)?.also { setupList(it, adapter) }
        view?.findViewById<TextView>(ViewIds.bt_related_expense_header_cancel)?.setSafeOnClickListener {
            notifySelection(null)
        }
        view?.findViewById<TextView>(ViewIds.tv_related_expense_header_new_expense)?.setSafeOnClickListener {
            // The new-expense action runs first, then the dialog closes without reporting a
            // selection.
            newExpenseAction?.invoke()
            notifySelection(null)
        }
    }

    private fun showHeader(data: ExpensesState.ExpensesReceived) {
        view?.findViewById<TextView>(ViewIds.tv_related_expense_header_title)?.text = data.header.title
        view?.findViewById<TextView>(ViewIds.tv_related_expense_header_subtitle)?.text = data.header.subtitle
        view?.findViewById<TextView>(ViewIds.tv_related_expense_header_new_expense)?.text = data.header.linkTitle
        // When there are no categories, the list is hidden but the title, subtitle and buttons are still
        // filled in.
        view?.findViewById<RecyclerView>(ViewIds.rv_add_related_expense_list)?.setVisibleOrGone(
            visible = data.categories.isNotEmpty()
        )
        view?.findViewById<TextView>(ViewIds.bt_related_expense_header_cancel)?.visible()
        // An empty category list is still passed to the adapter, replacing earlier items, while
        // the list view stays gone.
        adapter.setCategories(data.categories)
    }

    private fun showContent(content: ViewState.Content<*>) {
        // The content container is shown for any Content state, but only ExpensesReceived fills
        // it.
        view?.findViewById<LinearLayout>(ViewIds.ll_add_related_expense_content)?.visible()
        when (val state = content.value) {
            is ExpensesState.ExpensesReceived -> {
                showHeader(state)
            }
        }
    }

    private fun showError(errorState: ViewState.Error<out Throwable>) {
        val error = errorState.error as? ExpensesFailure.NotFound
    }

    companion object {
        fun newInstance() = AddRelatedExpenseFragment()
    }

}
