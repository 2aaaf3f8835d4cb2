/*
 * Builds a fixed list of eight tools entries. Each entry joins an icon drawable and a label string
 * resource with two path strings, and most of the second paths end in "-casamiento".
 */
package app.tools.lists

import app.planning.tools.model.ToolItem
import br.com.casamentos.launcher.R

class ToolListCasamento {
    companion object Accessor {
        /**
         * Created once, on first access to the companion, and shared afterwards. BannerFactory
         * passes it only when the AR flag is the first set flag in its when, with no script or
         * image, so the order of entries here is the order that ToolsContent receives.
         */
        val tools: List<ToolItem> = listOf(
                ToolItem(R.drawable.tools_checklist, R.string.tools_dialog_item_tasks, "/tools/Checklist", "/agenda-tareas-casamiento"),
                ToolItem(R.drawable.tools_wedsite, R.string.tools_dialog_item_web, "/website/index.php", "/web-casamiento"),
                ToolItem(R.drawable.tools_vendors, R.string.tools_dialog_item_providers, "/tools/Vendors", "/mis-proveedores-casamiento"),
                ToolItem(R.drawable.tools_guests, R.string.tools_dialog_item_guests, "/tools/Guests", "/gestor-invitados-casamiento"),
                ToolItem(R.drawable.tools_budget, R.string.tools_dialog_item_budget, "/tools/Budget", "/presupuestador-casamiento"),
                ToolItem(R.drawable.tools_dresses, R.string.tools_dialog_item_dresses, "/tools/DressList", "/mis-vestidos-novia"),
                ToolItem(R.drawable.tools_contest, R.string.tools_dialog_item_lottery, "/tools/Concurso", "/sorteo"),
                ToolItem(R.drawable.tools_wedshoots, R.string.tools_dialog_item_wedshoots, "/tools/Wedshoots", "/album-casamiento-wedshoots")
        )
    }
}
