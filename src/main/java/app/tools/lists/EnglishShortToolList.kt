/*
 * Holds a fixed seven-entry English tool list as a shared read-only list. Each ToolItem pairs an
 * icon and a label resource with two paths: the first is the same across the locale lists in this
 * package, and the second is a locale-specific slug.
 */
package app.tools.lists

import app.planning.tools.model.ToolItem
import br.com.casamentos.launcher.R

class EnglishShortToolList {

    companion object {
        /**
         * List order is kept as written. Unlike EnglishToolList, this one includes the DressList
         * entry.
         */
        val tools = listOf(
            ToolItem(R.drawable.tools_checklist, R.string.tools_dialog_item_tasks, "/tools/Checklist", "/wedding-to-do-list"),
            ToolItem(R.drawable.tools_wedsite, R.string.tools_dialog_item_web, "/website/index.php", "/wedding-website"),
            ToolItem(R.drawable.tools_vendors, R.string.tools_dialog_item_providers, "/tools/Vendors", "/my-wedding-providers"),
            ToolItem(R.drawable.tools_guests, R.string.tools_dialog_item_guests, "/tools/Guests", "/wedding-guest-list"),
            ToolItem(R.drawable.tools_budget, R.string.tools_dialog_item_budget, "/tools/Budget", "/wedding-budget-planner"),
            ToolItem(R.drawable.tools_dresses, R.string.tools_dialog_item_dresses, "/tools/DressList", "/my-wedding-dresses"),
            ToolItem(R.drawable.tools_wedshoots, R.string.tools_dialog_item_wedshoots, "/tools/Wedshoots", "/album-wedding-wedshoots"),
        )
    }
}
