/*
 * Builds a fixed list of eight tools entries. Each entry joins an icon drawable and a label string
 * resource with two English path strings; it is a different class from the EnglishToolList that
 * BannerFactory uses for the IN flag.
 */
package app.tools.lists

import app.planning.tools.model.ToolItem
import br.com.casamentos.launcher.R

class ToolListEnglish {
    companion object Accessor {
        /**
         * Created once, on first access to the companion, and shared afterwards. BannerFactory
         * pairs it with the English script and image constants, and only when the CA flag is the
         * first set flag in its when.
         */
        val tools: List<ToolItem> = listOf(
                ToolItem(R.drawable.tools_checklist, R.string.tools_dialog_item_tasks, "/tools/Checklist", "/wedding-to-do-list"),
                ToolItem(R.drawable.tools_wedsite, R.string.tools_dialog_item_web, "/website/index.php", "/wedding-websites"),
                ToolItem(R.drawable.tools_vendors, R.string.tools_dialog_item_providers, "/tools/Vendors", "/my-wedding-vendors"),
                ToolItem(R.drawable.tools_guests, R.string.tools_dialog_item_guests, "/tools/Guests", "/wedding-guest-list"),
                ToolItem(R.drawable.tools_budget, R.string.tools_dialog_item_budget, "/tools/Budget", "/wedding-budget-planner"),
                ToolItem(R.drawable.tools_dresses, R.string.tools_dialog_item_dresses, "/tools/DressList", "/my-wedding-dresses"),
                ToolItem(R.drawable.tools_contest, R.string.tools_dialog_item_lottery, "/tools/Concurso", "/contest"),
                ToolItem(R.drawable.tools_wedshoots, R.string.tools_dialog_item_wedshoots, "/tools/Wedshoots", "/album-wedding-wedshoots")
        )
    }
}
