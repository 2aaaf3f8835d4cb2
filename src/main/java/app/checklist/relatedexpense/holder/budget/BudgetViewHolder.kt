/*
 * Shows one budget row's title and, on tap, passes that budget's id to the owning
 * RelatedExpenseAdapter.
 */
package app.checklist.relatedexpense.holder.budget

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import android.view.View
import android.widget.TextView
import app.checklist.relatedexpense.adapter.RelatedExpenseAdapter
import app.resourceids.AppLayouts
import app.di2.ViewIds
import app.ui.util.setSafeOnClickListener
import net.wellavik.planner.multi.checklist.presentation.fragments.addrelatedexpense.models.expense.ExpenseList

class BudgetViewHolder(
    itemView: View?,
    adapter: FlexibleAdapter<*>?
) : FlexibleViewHolder(itemView, adapter) {

    companion object {
        val layoutRes: Int get() = AppLayouts.item_checklist_child_related_expense
    }
    /**
     * Looked up once when the holder is created and reused on every bind.
     */
    private var titleView: TextView? = itemView?.findViewById(ViewIds.tv_title)

    fun bindBudget(budget: ExpenseList.Budget?) {
        titleView?.text = budget?.title
        bindClickListener(budget)
    }

    /**
     * A new click listener is set on each bind, so it captures the budget shown now. A null budget
     * leaves the row inert, and a holder attached to any other adapter type reports nothing.
     */
    fun bindClickListener(budget: ExpenseList.Budget?) {

        itemView.setSafeOnClickListener {
            if (budget == null) return@setSafeOnClickListener

            (mAdapter as? RelatedExpenseAdapter)
                ?.notifyBudgetSelected(budget.budgetId)
        }
    }
}
