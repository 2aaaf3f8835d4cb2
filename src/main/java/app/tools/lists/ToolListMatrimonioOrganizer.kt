/*
 * Builds a fixed list of eight tools entries. It matches the Matrimonio list except for its
 * checklist, guests and budget paths, so edits to one list do not carry over to the other.
 */
package app.tools.lists

import app.planning.tools.model.ToolItem
import br.com.casamentos.launcher.R

class ToolListMatrimonioOrganizer {
    companion object Accessor {
        /**
         * Created once, on first access to the companion, and shared afterwards. BannerFactory
         * uses it, with no script or image, only when the CO flag is the first set flag it checks.
         */
        val tools: List<ToolItem> = listOf(
                ToolItem(R.drawable.tools_checklist, R.string.tools_dialog_item_tasks, "/tools/Checklist", "/agenda-tareas-matrimonio"),
                ToolItem(R.drawable.tools_wedsite, R.string.tools_dialog_item_web, "/website/index.php", "/web-matrimonio"),
                ToolItem(R.drawable.tools_vendors, R.string.tools_dialog_item_providers, "/tools/Vendors", "/mis-proveedores-matrimonio"),
                ToolItem(R.drawable.tools_guests, R.string.tools_dialog_item_guests, "/tools/Guests", "/organizador-invitados-matrimonio"),
                ToolItem(R.drawable.tools_budget, R.string.tools_dialog_item_budget, "/tools/Budget", "/presupuestador-matrimonio"),
                ToolItem(R.drawable.tools_dresses, R.string.tools_dialog_item_dresses, "/tools/DressList", "/mis-vestidos-novia"),
                ToolItem(R.drawable.tools_contest, R.string.tools_dialog_item_lottery, "/tools/Concurso", "/sorteo"),
                ToolItem(R.drawable.tools_wedshoots, R.string.tools_dialog_item_wedshoots, "/tools/Wedshoots", "/album-matrimonio-wedshoots")
        )
    }
}
