/*
 * Models one child row under a GuestGroupItem section: a guest, an add-guest row, or an empty
 * placeholder. The row's header is set by the owning GuestGroupItem. bindViewHolder fills the
 * holder that createViewHolder built, using this item's own fields.
 */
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
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.UUID
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

/**
 * This is one row: a guest, an add-guest row (guest null, addType set), or otherwise an empty row.
 * getLayoutRes() and createViewHolder() test guest, then addType, in the same order and must stay in
 * step.
 */
class GuestItem(val guest: Guest?, val position: Int, var selected: Boolean = false, var highlighted: Boolean = false, private val addType: Boolean = false, private val showEdit: Boolean = true) : GuestListAdapter.GuestHolderBase(null) {
    /**
     * Random for each instance and used only for hashCode.
     */
    val stableId: UUID = UUID.randomUUID()
    override fun getLayoutRes(): Int = when {
        guest != null -> GuestViewHolder.layoutId
        addType -> GuestAddGuestViewHolder.layoutId
        else -> EmptyViewHolder.layoutId
    }

    /**
     * Rows that both have a guest match on guest id alone. If either guest is null, the position
     * and display flags are compared instead; two add-guest rows at position 2 with the same flags
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is GuestItem) return false
        return when {
            guest != null && other.guest != null -> guest.id == other.guest.id
            else -> position == other.position && selected == other.selected && highlighted == other.highlighted && addType == other.addType && showEdit == other.showEdit
        }
    }

    override fun hashCode(): Int = stableId.hashCode()

    /**
     * The position parameter only finds the adapter item; bindAddGuest receives this.position, the
     * value passed to the constructor. An EmptyViewHolder matches no branch and gets no binding.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: BaseGuestViewHolder?, position: Int, payloads: MutableList<Any>?) {
        (adapter?.getItem(position) as? GuestItem)?.also {
            when (holder) {
                is GuestViewHolder -> holder.bindGuest(guest, selected, highlighted, showEdit)
                is GuestAddGuestViewHolder -> holder.bindAddGuest(this.position, highlighted)
            }
        }
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): BaseGuestViewHolder = when {
        guest != null -> GuestViewHolder(GuestRowBinding.bind(view), adapter)
        addType -> GuestAddGuestViewHolder(AddGuestBinding.bind(view), adapter)
        else -> EmptyViewHolder(view, adapter)
    }
}
