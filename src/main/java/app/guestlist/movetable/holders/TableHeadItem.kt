/*
 * Expandable header row that inflates the move-table head layout above its child items, binding no
 * data and holding no state to release.
 */
package app.guestlist.movetable.holders

import android.view.View
import br.com.casamentos.launcher.R
import app.ui.expandable.item.BaseExpandableItem
import app.ui.expandable.item.ExpandableItem

class TableHeadItem(items: List<BaseExpandableItem>) : ExpandableItem(items) {

    override fun getLayoutRes(): Int = R.layout.view_holder_move_table_head

    override fun finalize() {
        // NO-OP
    }

    override fun bindView(view: View?, position: Int) {
        // NO-OP
    }
}
