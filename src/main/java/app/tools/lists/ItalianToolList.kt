/*
 * Supplies the Italian tool list as one read-only list of nine ToolItem entries built in the
 * companion. Only the second path differs from the French and Portuguese lists, which share the
 * same resources, first paths and order.
 */
package app.tools.lists

import app.planning.tools.model.ToolItem
import br.com.casamentos.launcher.R

class ItalianToolList {

    companion object {
        /**
         * Like every list in this package, it starts with Checklist and ends with Wedshoots, so
         * code that relies on position sees the same first and last tool in every locale.
         */
        val tools = listOf(
            ToolItem(R.drawable.tools_checklist, R.string.tools_dialog_item_tasks, "/tools/Checklist", "/agenda-matrimonio"),
            ToolItem(R.drawable.tools_wedsite, R.string.tools_dialog_item_web, "/website/index.php", "/sito-web-matrimonio"),
            ToolItem(R.drawable.tools_vendors, R.string.tools_dialog_item_providers, "/tools/Vendors", "/miei-fornitori-matrimonio"),
            ToolItem(R.drawable.tools_guests, R.string.tools_dialog_item_guests, "/tools/Guests", "/lista-invitati-matrimonio"),
            ToolItem(R.drawable.tools_budget, R.string.tools_dialog_item_budget, "/tools/Budget", "/budgeter-matrimonio"),
            ToolItem(R.drawable.tools_wedlist, R.string.tools_dialog_item_wed_list, "/tools/ListaUser", "/lista-nozze"),
            ToolItem(R.drawable.tools_dresses, R.string.tools_dialog_item_dresses, "/tools/DressList", "/miei-abiti-sposa"),
            ToolItem(R.drawable.tools_contest, R.string.tools_dialog_item_lottery, "/tools/Concurso", "/sorteggio"),
            ToolItem(R.drawable.tools_wedshoots, R.string.tools_dialog_item_wedshoots, "/tools/Wedshoots", "/album-matrimonio-wedshoots"),
        )
    }
}
