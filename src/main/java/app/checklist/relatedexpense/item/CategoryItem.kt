/*
 * Turns one expense category into a section row that owns its budget rows as children. One shared
 * condition picks both the layout and the holder type: a named category gets a header, while a
 * null category or an expanded-flagged item gets a divider.
 */
package app.checklist.relatedexpense.item

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import app.checklist.relatedexpense.adapter.RelatedExpenseAdapter
import app.checklist.relatedexpense.holder.section.BaseSectionHolder
import app.checklist.relatedexpense.holder.section.CategoryHeaderHolder
import app.checklist.relatedexpense.holder.section.SectionDividerHolder
import net.wellavik.planner.multi.checklist.presentation.fragments.addrelatedexpense.models.expense.ExpenseList

class CategoryItem(
    val category: ExpenseList.Category? = null,
    val isExpandedItem: Boolean = false
) : RelatedExpenseAdapter.ParentHolder() {

    init {
        // A null category or a null budget list leaves subItems null, so the section has no
        // children.
        val budgetItems = category?.budgets?.map { it.toBudgetItem() }
        subItems = budgetItems
    }

    /**
     * Rows are matched by title, so two categories with the same title count as one item; a null
     * title hashes to 0.
     */
    override fun equals(other: Any?) = other is CategoryItem && category?.title == other.category?.title
    override fun hashCode() = category?.title.hashCode()
    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>?): BaseSectionHolder {
        isSelectable = true
        return when {
            isExpandedItem -> SectionDividerHolder(view, adapter)
            category == null -> SectionDividerHolder(view, adapter)
            else -> CategoryHeaderHolder(view, adapter)
        }
    }
    /**
     * Must match createViewHolder. CategoryItem(category) with isExpandedItem false uses the
     * header layout; CategoryItem() or isExpandedItem true uses the divider layout.
     */
    override fun getLayoutRes() = when {
        isExpandedItem -> SectionDividerHolder.layoutRes
        category == null -> SectionDividerHolder.layoutRes
        else -> CategoryHeaderHolder.layoutRes
    }
    override fun bindViewHolder(
        listener: FlexibleAdapter<IFlexible<*>>?,
        holder: BaseSectionHolder?,
        position: Int,
        payload: MutableList<Any>?
    ) {
        val item = listener?.getItem(position) as? CategoryItem ?: return
        when (holder) {
            is CategoryHeaderHolder -> holder.bindCategory(item.category, this)
            is SectionDividerHolder -> holder.bindCategory(item.category, this)
        }
    }
    /** Wraps a budget in a child row. */
    fun ExpenseList.Budget.toBudgetItem(): BudgetItem = BudgetItem(this)
}
