/*
 * Common base for category section rows: it remembers the item bound to it, fills in the section
 * title and caches view lookups by id.
 */
package app.checklist.relatedexpense.holder.section

import kotlinx.android.extensions.LayoutContainer
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.ExpandableViewHolder
import android.view.View
import android.widget.TextView
import app.checklist.relatedexpense.adapter.RelatedExpenseAdapter
import app.di2.ViewIds
import net.wellavik.planner.multi.checklist.presentation.fragments.addrelatedexpense.models.expense.ExpenseList

abstract class BaseSectionHolder(
    override val containerView: View?,
    adapter: FlexibleAdapter<*>?,
    expanded: Boolean = true
) : ExpandableViewHolder(containerView, adapter, expanded), LayoutContainer {
    private var viewCache: HashMap<Int, View?>? = null


    /**
     * Creates the map on first use and stores each lookup. A view that is not found is searched
     * for again on every call, because a stored null reads like a missing key.
     */
    open fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[id] ?: containerView?.findViewById<View>(id).also { cache[id] = it }
    }
    var boundItem: RelatedExpenseAdapter.ParentHolder? = null

    open fun bindCategory(category: ExpenseList.Category?, bound: RelatedExpenseAdapter.ParentHolder?) {
        boundItem = bound
        findCachedView(ViewIds.tvSectionTitle)?.let { view ->
            val titleView = view as TextView
            titleView.text = category?.title
        }
    }
    open fun onItemClicked() {}
}
