/*
 * Expandable group row that shows a fixed title above its child items, using the move-table
 * summary layout; bindView writes the title through bindTitle, and no binding is kept, so finalize
 * has nothing to release.
 */
package app.guestlist.movetable.holders

import android.view.View
import br.com.casamentos.launcher.R
import app.ui.binding2.MoveTableSummaryBinding
import app.ui.expandable.item.BaseExpandableItem
import app.ui.expandable.item.ExpandableItem

class AvailableTableSection(
    private val title: String,
    items: List<BaseExpandableItem>
) : ExpandableItem(items) {

    override fun getLayoutRes(): Int = R.layout.view_holder_move_table_summary

    fun bindTitle(binding: MoveTableSummaryBinding) =
        with(binding) {
            tvHolderMoveTableSummaryTitle.text = title
        }

    override fun bindView(view: View?, position: Int) {
        // A null view is skipped, so the title stays unset.
        if (view != null) {
            MoveTableSummaryBinding.bind(view)?.run { bindTitle(this) }
        }
    }

    override fun finalize() {
        // No-op
    }
}
