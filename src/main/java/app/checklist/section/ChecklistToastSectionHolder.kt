/*
 * Same section header behavior as ChecklistSectionHolder, paired through layoutResId with
 * AppLayouts.item_checklist_group_section_toast instead of the plain group layout.
 */
package app.checklist.section

import android.view.View
import app.resourceids.AppLayouts
import eu.davidea.flexibleadapter.FlexibleAdapter

class ChecklistToastSectionHolder(view: View?, adapter: FlexibleAdapter<*>?) :
    ChecklistSectionHolder(view, adapter) {

    companion object {
        val layoutResId = AppLayouts.item_checklist_group_section_toast
    }
}
