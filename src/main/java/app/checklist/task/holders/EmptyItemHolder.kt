/*
 * A placeholder row holder with no binding of its own; layoutRes exposes the item_empty layout
 * resource.
 */
package app.checklist.task.holders

import android.view.View
import app.resourceids.AppLayouts
import eu.davidea.flexibleadapter.FlexibleAdapter

class EmptyItemHolder(view: View?, adapter: FlexibleAdapter<*>?) : ChecklistTaskBaseHolder(view, adapter) {
    companion object {
        val layoutRes: Int = AppLayouts.item_empty
    }
}
