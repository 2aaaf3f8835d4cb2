package app.guestlist.movetable.holders

import android.view.View
import br.com.casamentos.launcher.R
import app.ui.expandable.item.BaseExpandableItem
import app.ui.expandable.item.ExpandableItem

/**
 * Header row with a fixed layout. Binding and finalize do nothing, so only the child items show
 * content.
 */
class TableHeadItem(items: List<BaseExpandableItem>) : ExpandableItem(items) {

    override val layoutRes: Int
        get() = R.layout.view_holder_move_table_head

    override fun finalize() {
        // NO-OP
    }

    override fun bindHeader(view: View?, position: Int) {
        // NO-OP
    }
}
