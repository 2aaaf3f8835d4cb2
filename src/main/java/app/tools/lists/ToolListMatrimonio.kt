/*
 * Builds a fixed list of eight tools entries. Each entry joins an icon drawable and a label string
 * resource with two path strings; the dresses and contest paths are the same as in the Casamento
 * and Organizer lists.
 */
package app.tools.lists

import app.planning.tools.model.ToolItem
import br.com.casamentos.launcher.R

class ToolListMatrimonio {
    companion object Accessor {
        /**
         * Created once, on first access to the companion, and shared afterwards. BannerFactory
         * passes it, with no script or image, when the CL flag is the first set flag it reaches.
         */
        val tools: List<ToolItem> = listOf(
                ToolItem(R.drawable.tools_checklist, R.string.tools_dialog_item_tasks, "/tools/Checklist", "/agenda-matrimonio"),
                ToolItem(R.drawable.tools_wedsite, R.string.tools_dialog_item_web, "/website/index.php", "/web-matrimonio"),
                ToolItem(R.drawable.tools_vendors, R.string.tools_dialog_item_providers, "/tools/Vendors", "/mis-proveedores-matrimonio"),
                ToolItem(R.drawable.tools_guests, R.string.tools_dialog_item_guests, "/tools/Guests", "/lista-invitados-matrimonio"),
                ToolItem(R.drawable.tools_budget, R.string.tools_dialog_item_budget, "/tools/Budget", "/presupuesto-matrimonio"),
                ToolItem(R.drawable.tools_dresses, R.string.tools_dialog_item_dresses, "/tools/DressList", "/mis-vestidos-novia"),
                ToolItem(R.drawable.tools_contest, R.string.tools_dialog_item_lottery, "/tools/Concurso", "/sorteo"),
                ToolItem(R.drawable.tools_wedshoots, R.string.tools_dialog_item_wedshoots, "/tools/Wedshoots", "/album-matrimonio-wedshoots")
        )
    }
}
