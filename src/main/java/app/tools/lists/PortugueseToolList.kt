/*
 * Provides the Portuguese tool list as nine ToolItem entries in a read-only list created once in
 * the companion, pairing drawable and string resource ids with a path shared across locales and a
 * Portuguese slug.
 */
package app.tools.lists

import app.planning.tools.model.ToolItem
import br.com.casamentos.launcher.R

class PortugueseToolList {

    companion object {
        /**
         * Mirrors the French and Italian entries one for one, so adding a tool to one of these
         * three lists and not the others makes the locales differ in both length and position.
         */
        val tools = listOf(
            ToolItem(R.drawable.tools_checklist, R.string.tools_dialog_item_tasks, "/tools/Checklist", "/agenda-tarefas-casamento"),
            ToolItem(R.drawable.tools_wedsite, R.string.tools_dialog_item_web, "/website/index.php", "/site-casamento"),
            ToolItem(R.drawable.tools_vendors, R.string.tools_dialog_item_providers, "/tools/Vendors", "/meus-fornecedores-casamento"),
            ToolItem(R.drawable.tools_guests, R.string.tools_dialog_item_guests, "/tools/Guests", "/gestor-convidados-casamento"),
            ToolItem(R.drawable.tools_budget, R.string.tools_dialog_item_budget, "/tools/Budget", "/orcamento-casamento"),
            ToolItem(R.drawable.tools_wedlist, R.string.tools_dialog_item_wed_list, "/tools/ListaUser", "/lista-casamento"),
            ToolItem(R.drawable.tools_dresses, R.string.tools_dialog_item_dresses, "/tools/DressList", "/meus-vestidos-noiva"),
            ToolItem(R.drawable.tools_contest, R.string.tools_dialog_item_lottery, "/tools/Concurso", "/sorteio"),
            ToolItem(R.drawable.tools_wedshoots, R.string.tools_dialog_item_wedshoots, "/tools/Wedshoots", "/album-casamento-wedshoots"),
        )
    }
}
