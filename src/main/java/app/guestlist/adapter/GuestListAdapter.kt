/*
 * Runs a RecyclerView of expandable guest groups on FlexibleAdapter, with GuestGroupItem headers
 * that own GuestItem rows. setup configures the adapter once it is attached: sticky headers follow
 * showHeader, items start expanded, and drag and swipe are off. The fire methods pass row and
 * button events on to nullable callbacks that the host assigns. New data arrives through setItems.
 * After each dataset update, and after a click on a group header, onEmpty runs so the host can
 * check the list again.
 */
package app.guestlist.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.guestlist.items.GuestGroupItem
import app.guestlist.map.gueststatus.primary.BaseGuestViewHolder
import app.guestlist.map.gueststatus.secondary.BaseSectionViewHolder
import app.guestlist.map.gueststatus.secondary.GuestGroupViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestListGroup

/**
 * showHeader is applied only inside setup, through setStickyHeaders.
 */
class GuestListAdapter(items: List<GuestItemBase>? = null, private val showHeader: Boolean) : FlexibleAdapter<GuestListAdapter.GuestItemBase>(items) {
    /**
     * Header type whose sub-items are GuestHolderBase rows, so the adapter holds two levels:
     * sections and their guest rows.
     */
    abstract class GuestItemBase : AbstractExpandableHeaderItem<BaseSectionViewHolder, GuestHolderBase>()
    /**
     * Row type whose header is a GuestItemBase; GuestItem passes null here and its header is set
     * later by GuestGroupItem's init block.
     */
    abstract class GuestHolderBase(item: GuestItemBase?) : AbstractSectionableItem<BaseGuestViewHolder, GuestItemBase>(item)

    internal var selectionMode: Boolean = false
    /**
     * Each callback stays null until the host assigns one, and every fire method invokes it with a
     * safe call, so an unset callback makes the event a no-op.
     */
    internal var onGuestSelected: ((guest: Guest, selected: Boolean) -> Unit)? = null
    internal var onAddClicked: (() -> Unit)? = null
    internal var onGroupClicked: ((group: GuestListGroup, position: Int) -> Unit)? = null
    internal var onUrlClicked: ((url: String) -> Unit)? = null
    internal var onGuestClicked: ((parentId: Int?, guestId: Int) -> Unit)? = null
    internal var onPositionChanged: ((position: Int) -> Unit)? = null
    /**
     * Invoked from onPostUpdate and from the setup listener for group-header positions, so handlers must
     * tolerate repeated calls.
     */
    internal var onEmpty: (() -> Unit)? = null
    internal var itemEnabled: Boolean = true

    /**
     * setup runs after super.onAttachedToRecyclerView, so its settings are applied on top of what
     * the base call does.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        setup()
    }

    /**
     * The click listener looks up the holder through the attached RecyclerView at click time, so
     * it only reacts to taps on group headers bound as GuestGroupViewHolder.
     */
    fun setup() {
        setAutoCollapseOnExpand(false)
        setLongPressDragEnabled(false)
        setHandleDragEnabled(false)
        setStickyHeaders(showHeader)
        setAutoScrollOnExpand(true)
        setSwipeEnabled(false)
        setRecursiveCollapse(false)
        // Items start expanded, while each GuestGroupItem sets isExpanded to false in its init
        // block.
        expandItemsAtStartUp()
        addListener(object : FlexibleAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int): Boolean {
                val holder = recyclerView.findViewHolderForAdapterPosition(position)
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
     * A null url is dropped here, so onUrlClicked only ever receives a non-null string.
     */
    internal fun fireUrlClicked(url: String?) {
        url?.let { onUrlClicked?.invoke(it) }
    }

    /**
     * The guest's isSelected flag is written before the callback runs, so the handler already sees
     * the new state.
     */
    internal fun fireGuestSelected(guest: Guest, selected: Boolean) {
        guest.isSelected = selected
        onGuestSelected?.invoke(guest, selected)
    }

    internal fun fireGuestClicked(guest: Guest) {
        // Passes only the guest's parentId and id, not the Guest object itself.
        onGuestClicked?.invoke(guest.parentId, guest.id)
    }

    internal fun fireGroupClicked(guestListGroup: GuestListGroup, position: Int) {
        onGroupClicked?.invoke(guestListGroup, position)
    }

    internal fun setItems(list: List<GuestGroupItem>, updateImmediately: Boolean) {
        // updateImmediately goes in as updateDataSet's second argument, which FlexibleAdapter
        // treats as its animate flag; onPostUpdate runs after the update.
        updateDataSet(list, updateImmediately)
    }

    override fun onPostUpdate() {
        super.onPostUpdate()
        // Fires after the base onPostUpdate has finished.
        onEmpty?.invoke()
    }
}
