package app.checklist.relatedexpense.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checklist.relatedexpense.holder.budget.BudgetViewHolder
import app.checklist.relatedexpense.holder.section.BaseSectionHolder
import app.checklist.relatedexpense.item.CategoryItem
import h.a.b.b.o_2
import h.a.b.b.t_2

/**
 * Hosts category rows as parents and budget rows as their children.
 */
class RelatedExpenseAdapter(
    list: List<ParentHolder>? = null,
    private var budgetSelectedListener: ((Int) -> Unit)? = null
) : h.a.b.b<RelatedExpenseAdapter.ParentHolder>(list) {

    abstract class ParentHolder : h.a.b.h.a<BaseSectionHolder, ChildHolder>()

    abstract class ChildHolder(parentHolder: ParentHolder?) :
        h.a.b.h.d_2<BudgetViewHolder, ParentHolder>(parentHolder)

    /**
     * Defaults are applied only after the superclass call, and then both listeners are attached
     * for this recycler view.
     */
    override fun G(recyclerView: RecyclerView) {
        super.G(recyclerView)
        configureDefaults()
        H0(PositionClickListener(recyclerView))
        H0(t_2 {
            W0()
            d1(0)
        })
    }

    fun configureDefaults() {
        r2(false)
        v2(false)
        t2(false)
        x2(true)
        s2(true)
        z2(false)
    }

    /**
     * Does nothing when no listener is set.
     */
    fun notifyBudgetSelected(budgetId: Int) {
        budgetSelectedListener?.invoke(budgetId)
    }

    fun setOnBudgetSelectedListener(listener: ((Int) -> Unit)?) {
        budgetSelectedListener = listener
    }

    fun setCategories(categories: List<CategoryItem>) {
        F2(categories, true)
    }

    /** Forwards a click at an adapter position to the section holder shown there. */
    private class PositionClickListener(private val recyclerView: RecyclerView) : o_2 {
        /**
         * Always returns false, whether or not a section holder sits at the position; child rows
         * and positions with no bound holder are ignored.
         */
        override fun a(view: View?, position: Int): Boolean {
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            if (holder is BaseSectionHolder) {
                holder.onItemClicked()
            }
            return false
        }
    }
}
