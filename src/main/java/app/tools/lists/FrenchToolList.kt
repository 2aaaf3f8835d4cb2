/*
 * Defines the French tool list as nine ToolItem entries held once in the companion as a read-only
 * list. The resource ids and first paths match the other locale lists, while the second path
 * carries French slugs.
 */
package app.tools.lists

import app.planning.tools.model.ToolItem
import br.com.casamentos.launcher.R

class FrenchToolList {

    companion object {
        /**
         * Adds the ListaUser and Concurso entries. Of the English and Spanish lists, only
         * SpanishBodaToolList also has Concurso, and none of them has ListaUser.
         */
        val tools = listOf(
            ToolItem(R.drawable.tools_checklist, R.string.tools_dialog_item_tasks, "/tools/Checklist", "/retro-planning-mariage"),
            ToolItem(R.drawable.tools_wedsite, R.string.tools_dialog_item_web, "/website/index.php", "/site-web-mariage"),
            ToolItem(R.drawable.tools_vendors, R.string.tools_dialog_item_providers, "/tools/Vendors", "/mes-prestataires-mariage"),
            ToolItem(R.drawable.tools_guests, R.string.tools_dialog_item_guests, "/tools/Guests", "/liste-invites-mariage"),
            ToolItem(R.drawable.tools_budget, R.string.tools_dialog_item_budget, "/tools/Budget", "/budget-mariage"),
            ToolItem(R.drawable.tools_wedlist, R.string.tools_dialog_item_wed_list, "/tools/ListaUser", "/liste-mariage"),
            ToolItem(R.drawable.tools_dresses, R.string.tools_dialog_item_dresses, "/tools/DressList", "/mes-robes-mariee"),
            ToolItem(R.drawable.tools_contest, R.string.tools_dialog_item_lottery, "/tools/Concurso", "/tirageausort"),
            ToolItem(R.drawable.tools_wedshoots, R.string.tools_dialog_item_wedshoots, "/tools/Wedshoots", "/album-mariage-wedshoots"),
        )
    }
}
