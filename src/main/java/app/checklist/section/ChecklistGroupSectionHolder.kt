package app.checklist.section

import android.view.View
import app.resourceids.AppLayouts
import h.a.b.b

/**
 * Section row for the layout in layoutResId. All binding is inherited from ChecklistSectionHolder.
 */
class ChecklistGroupSectionHolder(view: View?, adapter: b<*>?) :
    ChecklistSectionHolder(view, adapter) {

    companion object {
        val layoutResId = AppLayouts.item_checklist_group_section
    }
}
