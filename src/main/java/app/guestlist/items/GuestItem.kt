package app.guestlist.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.guestlist.adapter.GuestListAdapter
import app.guestlist.map.gueststatus.primary.BaseGuestViewHolder
import app.guestlist.map.gueststatus.primary.EmptyViewHolder
import app.guestlist.map.gueststatus.primary.GuestAddGuestViewHolder
import app.guestlist.map.gueststatus.primary.GuestViewHolder
import app.ui.binding2.AddGuestBinding
import app.ui.binding2.GuestRowBinding
import h.a.b.b
import h.a.b.h.g_2
import java.util.UUID
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

/**
 * This is one row: a guest, an add-guest row (guest null, addType set), or otherwise an empty row.
 * d() and j() test guest, then addType, in the same order and must stay in step.
 */
internal class GuestItem(val guest: Guest?, val position: Int, var selected: Boolean = false, var highlighted: Boolean = false, private val addType: Boolean = false, private val showEdit: Boolean = true) : GuestListAdapter.GuestHolderBase(null) {
    val stableId: UUID = UUID.randomUUID()
    override fun d(): Int = when {
        guest != null -> GuestViewHolder.layout
        addType -> GuestAddGuestViewHolder.layout
        else -> EmptyViewHolder.layout
    }

    override fun equals(other: Any?): Boolean {
        if (other !is GuestItem) return false
        return when {
            // Two items that both have guests are equal by guest id alone, ignoring selection,
            // highlight and position. Otherwise position and every flag must match.
            guest != null && other.guest != null -> guest.id == other.guest.id
            else -> position == other.position && selected == other.selected && highlighted == other.highlighted && addType == other.addType && showEdit == other.showEdit
        }
    }

    /**
     * This hashes the per-instance stableId, not the fields that equals compares.
     */
    override fun hashCode(): Int = stableId.hashCode()

    override fun n(adapter: b<g_2<RecyclerView.ViewHolder>>?, holder: BaseGuestViewHolder?, position: Int, payloads: List<Any>?) {
        (adapter?.w1(position) as? GuestItem)?.also {
            when (holder) {
                is GuestViewHolder -> holder.bindGuest(guest, selected, highlighted, showEdit)
                is GuestAddGuestViewHolder -> holder.bindAddGuest(this.position, highlighted)
            }
        }
    }

    override fun j(view: View?, adapter: b<g_2<RecyclerView.ViewHolder>>?): BaseGuestViewHolder = if (view != null) when {
        guest != null -> GuestViewHolder(GuestRowBinding.bind(view), adapter)
        addType -> GuestAddGuestViewHolder(AddGuestBinding.bind(view), adapter)
        else -> EmptyViewHolder(view, adapter)
    }
    else EmptyViewHolder(view, adapter)
}
