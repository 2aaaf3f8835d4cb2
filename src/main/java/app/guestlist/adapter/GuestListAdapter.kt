package app.guestlist.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.guestlist.items.GuestGroupItem
import app.guestlist.map.gueststatus.primary.BaseGuestViewHolder
import app.guestlist.map.gueststatus.secondary.BaseSectionViewHolder
import app.guestlist.map.gueststatus.secondary.GuestGroupViewHolder
import h.a.b.b
import h.a.b.h.a
import h.a.b.h.d_2
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestListGroup

/**
 * showHeader is applied only inside setup, through x2.
 */
internal class GuestListAdapter(items: List<GuestItemBase>? = null, private val showHeader: Boolean) : b<GuestItemBase>(items) {
    abstract class GuestItemBase : a<BaseSectionViewHolder, GuestHolderBase>()
    abstract class GuestHolderBase(item: GuestItemBase?) : d_2<BaseGuestViewHolder, GuestItemBase>(item)

    internal var selectionMode: Boolean = false
    internal var onGuestSelected: ((guest: Guest, selected: Boolean) -> Unit)? = null
    internal var onAddClicked: (() -> Unit)? = null
    internal var onGroupClicked: ((group: GuestListGroup, position: Int) -> Unit)? = null
    internal var onUrlClicked: ((url: String) -> Unit)? = null
    internal var onGuestClicked: ((parentId: Int, guestId: Int) -> Unit)? = null
    internal var onPositionChanged: ((position: Int) -> Unit)? = null
    /**
     * Invoked from e2 and from the setup listener for group-header positions, so handlers must
     * tolerate repeated calls.
     */
    internal var onEmpty: (() -> Unit)? = null
    internal var itemEnabled: Boolean = true

    /**
     * setup runs after super.G, so its settings are applied on top of what the base call does.
     */
    override fun G(recyclerView: RecyclerView) {
        super.G(recyclerView)
        setup()
    }

    fun setup() {
        r2(false)
        v2(false)
        t2(false)
        x2(showHeader)
        s2(true)
        z2(false)
        w2(false)
        g1()
        H0(object : b.o_2 {
            override fun a(view: View?, position: Int): Boolean {
                // This returns null for positions without a laid-out holder, so those positions
                // and non-group holders are ignored.
                val holder = Z().findViewHolderForAdapterPosition(position)
                if (holder is GuestGroupViewHolder) {
                    holder.bindExpandArrow()
                    onEmpty?.invoke()
                }
                return false
            }
        })
    }

    internal fun fireAddClicked() {
        onAddClicked?.invoke()
    }

    internal fun firePositionChanged(position: Int) {
        onPositionChanged?.invoke(position)
    }

    /**
     * A null url is dropped, so onUrlClicked only ever receives a non-null string.
     */
    internal fun fireUrlClicked(url: String?) {
        url?.let { onUrlClicked?.invoke(it) }
    }

    /**
     * The model is updated before the callback, so listeners see the new selected value.
     */
    internal fun fireGuestSelected(guest: Guest, selected: Boolean) {
        guest.selected = selected
        onGuestSelected?.invoke(guest, selected)
    }

    internal fun fireGuestClicked(guest: Guest) {
        onGuestClicked?.invoke(guest.parentId, guest.id)
    }

    internal fun fireGroupClicked(guestListGroup: GuestListGroup, position: Int) {
        onGroupClicked?.invoke(guestListGroup, position)
    }

    internal fun setItems(list: List<GuestGroupItem>, updateImmediately: Boolean) {
        F2(list, updateImmediately)
    }

    override fun e2() {
        super.e2()
        // Fires after the base e2 has finished.
        onEmpty?.invoke()
    }
}
