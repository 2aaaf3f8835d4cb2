/*
 * Drives a two-level expandable list where category rows are section headers and budget rows are
 * their children, and reports the chosen budget id through one callback. setCategories replaces
 * the whole data set. When the adapter is attached to a RecyclerView it sets its behaviour flags,
 * and after every data update it collapses all sections and reopens only the first.
 */
package app.checklist.relatedexpense.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checklist.relatedexpense.holder.budget.BudgetViewHolder
import app.checklist.relatedexpense.holder.section.BaseSectionHolder
import app.checklist.relatedexpense.item.CategoryItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem

class RelatedExpenseAdapter(
    list: List<ParentHolder>? = null,
    private var budgetSelectedListener: ((Int) -> Unit)? = null
) : FlexibleAdapter<RelatedExpenseAdapter.ParentHolder>(list) {

    abstract class ParentHolder : AbstractExpandableHeaderItem<BaseSectionHolder, ChildHolder>()

    abstract class ChildHolder(parentHolder: ParentHolder?) :
        AbstractSectionableItem<BudgetViewHolder, ParentHolder>(parentHolder)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        configureDefaults()
        addListener(PositionClickListener(recyclerView))
        /**
         * Runs after each data set update, so setCategories leaves only position 0 expanded and
         * closes any section the user had opened.
         */
        addListener(FlexibleAdapter.OnUpdateListener {
            collapseAll()
            expand(0)
        })
    }

    fun configureDefaults() {
        // With auto-collapse off, several sections can stay open at once; sticky headers keep the
        // current category row pinned.
        setAutoCollapseOnExpand(false)
        setLongPressDragEnabled(false)
        setHandleDragEnabled(false)
        setStickyHeaders(true)
        setAutoScrollOnExpand(true)
        setSwipeEnabled(false)
    }

    /**
     * BudgetViewHolder calls this when a budget row is tapped; it does nothing while no listener
     * is set.
     */
    fun notifyBudgetSelected(budgetId: Int) {
        budgetSelectedListener?.invoke(budgetId)
    }

    fun setOnBudgetSelectedListener(listener: ((Int) -> Unit)?) {
        budgetSelectedListener = listener
    }

    fun setCategories(categories: List<CategoryItem>) {
        updateDataSet(categories, true)
    }

    /** Forwards a click at an adapter position to the section holder shown there. */
    private class PositionClickListener(private val recyclerView: RecyclerView) : FlexibleAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int): Boolean {
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            if (holder is BaseSectionHolder) {
                holder.onItemClicked()
            }
            return false
        }
    }
}
