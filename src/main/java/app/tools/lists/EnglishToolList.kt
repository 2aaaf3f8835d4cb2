/*
 * Keeps a six-entry English tool list in its companion, built once and shared as a read-only list
 * of ToolItem values that pair resources with a common path and an English slug.
 */
package app.tools.lists

import app.planning.tools.model.ToolItem
import br.com.casamentos.launcher.R

class EnglishToolList {

    companion object {
        /**
         * It has the same entries and slugs as EnglishShortToolList, minus the DressList item.
         */
        val tools = listOf(
            ToolItem(R.drawable.tools_checklist, R.string.tools_dialog_item_tasks, "/tools/Checklist", "/wedding-to-do-list"),
            ToolItem(R.drawable.tools_wedsite, R.string.tools_dialog_item_web, "/website/index.php", "/wedding-website"),
            ToolItem(R.drawable.tools_vendors, R.string.tools_dialog_item_providers, "/tools/Vendors", "/my-wedding-providers"),
            ToolItem(R.drawable.tools_guests, R.string.tools_dialog_item_guests, "/tools/Guests", "/wedding-guest-list"),
            ToolItem(R.drawable.tools_budget, R.string.tools_dialog_item_budget, "/tools/Budget", "/wedding-budget-planner"),
            ToolItem(R.drawable.tools_wedshoots, R.string.tools_dialog_item_wedshoots, "/tools/Wedshoots", "/album-wedding-wedshoots"),
        )
    }
}
