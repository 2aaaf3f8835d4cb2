/*
 * Section holder for rows that have no category or are flagged as expanded items; it starts
 * collapsed and shows no text.
 */
package app.checklist.relatedexpense.holder.section

import eu.davidea.flexibleadapter.FlexibleAdapter
import android.view.View
import app.checklist.relatedexpense.adapter.RelatedExpenseAdapter
import app.resourceids.AppLayouts
import net.wellavik.planner.multi.checklist.presentation.fragments.addrelatedexpense.models.expense.ExpenseList

/**
 * Divider section holder; binds no title.
 */
class SectionDividerHolder(containerView: View?, adapter: FlexibleAdapter<*>?) : BaseSectionHolder(containerView, adapter, false) {

    companion object {
        val layoutRes: Int get() = AppLayouts.view_checklist_section_divider_related_expense
    }

    /**
     * Left empty, so boundItem stays null and no title view is looked up.
     */
    override fun bindCategory(category: ExpenseList.Category?, bound: RelatedExpenseAdapter.ParentHolder?) {}

    private var viewCache2: HashMap<Int, View?>? = null
    /**
     * Uses its own map in the same way as the base lookup, caching each view it finds by id.
     */
    override fun findCachedView(id: Int): View? {
        val cache = viewCache2 ?: HashMap<Int, View?>().also { viewCache2 = it }
        return cache[id] ?: containerView?.findViewById<View>(id).also { cache[id] = it }
    }
}
