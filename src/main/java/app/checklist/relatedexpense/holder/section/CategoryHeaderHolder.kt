/*
 * Section holder for a named category, shown expanded by default and inflated from the group
 * section layout.
 */
package app.checklist.relatedexpense.holder.section

import eu.davidea.flexibleadapter.FlexibleAdapter
import android.view.View
import app.resourceids.AppLayouts

/**
 * Section holder using layout item_add_related_expense_group_section.
 */
class CategoryHeaderHolder(containerView: View?, adapter: FlexibleAdapter<*>?) : BaseSectionHolder(containerView, adapter) {

    companion object {
        val layoutRes: Int get() = AppLayouts.item_add_related_expense_group_section
    }

    private var viewCache3: HashMap<Int, View?>? = null
    /**
     * Keeps its own map, so lookups from this holder never fill the base class cache.
     */
    override fun findCachedView(id: Int): View? {
        val cache = viewCache3 ?: HashMap<Int, View?>().also { viewCache3 = it }
        return cache[id] ?: containerView?.findViewById<View>(id).also { cache[id] = it }
    }
}
