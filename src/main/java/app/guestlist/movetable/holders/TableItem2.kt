/*
 * One row of the move-to-table list, which is either a selectable table or the unassigned option,
 * depending on the unassigned flag. bindView binds the layout that matches the flag. Table rows
 * keep their binding so that setChecked can toggle the check icon later. The unassigned row only
 * sets up its click, which reports 0 and false to onClick.
 */
package app.guestlist.movetable.holders

import android.view.View
import androidx.core.content.ContextCompat
import br.com.casamentos.launcher.R
import app.ui.util.setVisibleOrGone
import app.ui.binding2.CheckItemBinding
import app.ui.binding2.MoveTableSummaryRootBinding
import app.ui.expandable.item.BaseExpandableItem
import app.ui.util.setSafeOnClickListener
import net.wellavik.planner.multi.guestlist.presentation.fragments.movetable.model.GuestTableInfo

/**
 * Table item of the move-to-table list.
 */
class TableItem2(
    private val table: GuestTableInfo.Table? = null,
    private val highlighted: Boolean = false,
    private val onClick: ((Int, Boolean) -> Unit)? = null,
    private val unassigned: Boolean = false
) : BaseExpandableItem() {

    // When unassigned is false a table selector is shown, otherwise the unassigned option.
    override fun getLayoutRes(): Int = when (unassigned) {
        true -> R.layout.view_holder_move_table_unassigned
        false -> R.layout.view_holder_move_table_selector
    }

    /**
     * The selection is stored in the item rather than in the view, so bindTable can restore the
     * check icon when a recycled view is bound again.
     */
    private var checked: Boolean = false
    private var binding: CheckItemBinding? = null

    // Releases the view binding.
    override fun finalize() {
        binding = null
    }

    override fun bindView(view: View?, position: Int) {
        if (view == null) return
        when (unassigned) {
            true -> MoveTableSummaryRootBinding.bind(view)?.apply { bindAddTable(this) }
            false -> binding = CheckItemBinding.bind(view)?.apply { bindTable(this) }
        }
    }

    private fun setChecked(checked: Boolean) {
        this.checked = checked
        binding?.checkIcon?.run { this.setVisibleOrGone(checked) }
    }

    fun bindTable(binding: CheckItemBinding) = with(binding) {
        val context = this.root.context

        tvTitle.text = table?.name
        checkIcon.setVisibleOrGone(checked)
        // The subtitle's first text color is cached in its tag, so a recycled view that was once
        // shown green still returns to its original color.
        val defaultColor = (tvSubtitle.tag as? Int) ?: tvSubtitle.currentTextColor.also { tvSubtitle.tag = it }
        tvSubtitle.text = context.getString(
            R.string.guest_list_table_seats_available, table?.availableSites, table?.size
        )
        tvSubtitle.setTextColor(
            when (highlighted) {
                true -> ContextCompat.getColor(context, R.color.green_check)
                // Restores the color the view had when it was first bound.
                false -> defaultColor
            }
        )

        root.setSafeOnClickListener {
            table?.run {
                onClick?.let {
                    // A click does nothing unless both a table and a callback exist. The state is
                    // flipped before the callback runs, so the callback receives the new checked
                    // value.
                    setChecked(!checked)
                    it(id, checked)
                }
            }
        }
    }

    fun bindAddTable(binding: MoveTableSummaryRootBinding) {
        binding.root.setSafeOnClickListener { onClick?.invoke(0, false) }
    }
}
