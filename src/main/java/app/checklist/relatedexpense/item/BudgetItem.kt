/*
 * Wraps one budget as a child row of a category, creating a BudgetViewHolder and binding the
 * budget's title and click to it.
 */
package app.checklist.relatedexpense.item

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import app.checklist.relatedexpense.adapter.RelatedExpenseAdapter
import app.checklist.relatedexpense.holder.budget.BudgetViewHolder
import net.wellavik.planner.multi.checklist.presentation.fragments.addrelatedexpense.models.expense.ExpenseList

class BudgetItem(val budget: ExpenseList.Budget?) : RelatedExpenseAdapter.ChildHolder(null) {

    /**
     * Identity is the budget id alone, so a refreshed list with the same ids is treated as the
     * same rows. Two items with null budgets also compare equal and hash to 0.
     */
    override fun equals(other: Any?) = other is BudgetItem && budget?.budgetId == other.budget?.budgetId
    override fun hashCode() = budget?.budgetId?.hashCode() ?: 0
    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>?): BudgetViewHolder = BudgetViewHolder(view, adapter)
    override fun getLayoutRes() = BudgetViewHolder.layoutRes
    override fun bindViewHolder(
        listener: FlexibleAdapter<IFlexible<*>>?,
        holder: BudgetViewHolder?,
        position: Int,
        payload: MutableList<Any>?
    ) {
        val item = listener?.getItem(position) as? BudgetItem ?: return
        holder?.bindBudget(item.budget)
    }
}
