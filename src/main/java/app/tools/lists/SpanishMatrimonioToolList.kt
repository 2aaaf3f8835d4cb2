/*
 * Stores a seven-entry Spanish tool list in its companion as a read-only list. It uses the same
 * drawables, labels and first paths as the other locale lists, and most slugs end in matrimonio.
 */
package app.tools.lists

import app.planning.tools.model.ToolItem
import br.com.casamentos.launcher.R

class SpanishMatrimonioToolList {

    companion object {
        /**
         * Its Wedshoots slug equals the one in ItalianToolList, so the second path alone does not
         * identify the locale.
         */
        val tools = listOf(
            ToolItem(R.drawable.tools_checklist, R.string.tools_dialog_item_tasks, "/tools/Checklist", "/agenda-tareas-matrimonio"),
            ToolItem(R.drawable.tools_wedsite, R.string.tools_dialog_item_web, "/website/index.php", "/web-matrimonio"),
            ToolItem(R.drawable.tools_vendors, R.string.tools_dialog_item_providers, "/tools/Vendors", "/mis-proveedores-matrimonio"),
            ToolItem(R.drawable.tools_guests, R.string.tools_dialog_item_guests, "/tools/Guests", "/invitados-matrimonio"),
            ToolItem(R.drawable.tools_budget, R.string.tools_dialog_item_budget, "/tools/Budget", "/presupuesto-matrimonio"),
            ToolItem(R.drawable.tools_dresses, R.string.tools_dialog_item_dresses, "/tools/DressList", "/mis-vestidos-novia"),
            ToolItem(R.drawable.tools_wedshoots, R.string.tools_dialog_item_wedshoots, "/tools/Wedshoots", "/album-matrimonio-wedshoots"),
        )
    }
}
