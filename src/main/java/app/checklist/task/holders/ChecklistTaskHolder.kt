/*
 * A plain task row whose binding all comes from the base class; layoutRes exposes the
 * item_checklist_child_task layout resource.
 */
package app.checklist.task.holders

import android.view.View
import app.resourceids.AppLayouts
import eu.davidea.flexibleadapter.FlexibleAdapter

class ChecklistTaskHolder(view: View?, adapter: FlexibleAdapter<*>?): ChecklistTaskBaseHolder(view, adapter) {

    companion object {
        val layoutRes: Int = AppLayouts.item_checklist_child_task
    }
}
