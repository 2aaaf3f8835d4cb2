/*
 * Holds one of three Spanish tool lists: eight ToolItem entries kept as a read-only list in the
 * companion. The three Spanish lists differ in their slugs and in which tools they include.
 */
package app.tools.lists

import app.planning.tools.model.ToolItem
import br.com.casamentos.launcher.R

class SpanishBodaToolList {

    companion object {
        /**
         * Has the Concurso entry but no ListaUser entry, the only list here with that mix. Its
         * DressList slug is identical to the one in the Casamiento and Matrimonio lists.
         */
        val tools = listOf(
            ToolItem(R.drawable.tools_checklist, R.string.tools_dialog_item_tasks, "/tools/Checklist", "/agenda-tareas-boda"),
            ToolItem(R.drawable.tools_wedsite, R.string.tools_dialog_item_web, "/website/index.php", "/web-boda"),
            ToolItem(R.drawable.tools_vendors, R.string.tools_dialog_item_providers, "/tools/Vendors", "/mis-proveedores-boda"),
            ToolItem(R.drawable.tools_guests, R.string.tools_dialog_item_guests, "/tools/Guests", "/lista-invitados-boda"),
            ToolItem(R.drawable.tools_budget, R.string.tools_dialog_item_budget, "/tools/Budget", "/presupuestador-boda"),
            ToolItem(R.drawable.tools_dresses, R.string.tools_dialog_item_dresses, "/tools/DressList", "/mis-vestidos-novia"),
            ToolItem(R.drawable.tools_contest, R.string.tools_dialog_item_lottery, "/tools/Concurso", "/sorteo"),
            ToolItem(R.drawable.tools_wedshoots, R.string.tools_dialog_item_wedshoots, "/tools/Wedshoots", "/album-boda-wedshoots"),
        )
    }
}
