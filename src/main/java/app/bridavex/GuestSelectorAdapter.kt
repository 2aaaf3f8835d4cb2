/*
 * Shows guest entries followed by any hover entries used for adding a guest, and keeps them in
 * sync with streams from the GuestSelector and GuestInformation stores. Incoming events go through
 * addItem, setItems and setSelectedPosition, which change the items list in place and then refresh
 * the list. Bound cells send clicks back through the clickGuest or clickAddGuest subjects.
 * Selection is kept as a flag on each item, not as an index in the adapter.
 */
package app.bridavex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.ui.binding2.GuestHeadSelectorBinding
import app.guestlist.manage.store.ManageGuestStore.GuestInformation
import app.guestlist.manage.store.ManageGuestStore.GuestSelector
import app.ui.util.setSafeOnClickListener

@SuppressLint("NotifyDataSetChanged")
class GuestSelectorAdapter(
    private val items: MutableList<GuestSelectorItem>,
    private val callbacks: GuestSelector?,
    information: GuestInformation?
) : RecyclerView.Adapter<GuestViewHolder>() {
    
    private lateinit var layoutInflater: LayoutInflater
    
    init {
        callbacks?.let { callbacks ->
            callbacks.manager.observeWith(callbacks.addItem) { addItem(it) }
            callbacks.manager.observeWith(callbacks.replaceItemList) { setItems(it) }
            callbacks.manager.observeWith(callbacks.selectItem) { setSelectedPosition(it) }
        }
        information?.let { callbacks ->
            callbacks.manager.observeWith(callbacks.onNameChanged) { text ->
                items.indexOfFirst { it.selected }.let { selectedIndex ->
                    if (selectedIndex in 0 until items.size) {
                        val item = items[selectedIndex]
                        item.title = text
                        notifyItemChanged(selectedIndex)
                    }
                }
            }
        }
    }
    
    override fun getItemCount(): Int = items.size
    
    override fun getItemViewType(position: Int): Int =
        R.layout.view_holder_guest_selector_item
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestViewHolder {
        // The inflater comes from the first parent's context and is reused for every later holder.
        if (!this::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        return GuestViewHolder(GuestHeadSelectorBinding.bind(layoutInflater.inflate(viewType, parent, false)))
    }
    
    override fun onBindViewHolder(holder: GuestViewHolder, position: Int) {
        val item = items[position]
        // Number of regular (non-hover) items; the last of them is marked
        val count = items.count { !it.hover }
        
        // With [A, B, +] the count is 2, so only position 1 gets lastPosition, which ends up in
        // the holder's selected flag.
        bindHolder(holder, item, count - 1 == position)
        holder.itemView.setSafeOnClickListener {
            if (item.hover) {
                callbacks?.clickAddGuest?.onNext(true)
            } else {
                // The position is captured at bind time. Changes that move entries call
                // notifyDataSetChanged, which rebinds the cells and refreshes the position.
                callbacks?.clickGuest?.onNext(position)
            }
        }
    }
    
    private fun bindHolder(holder: GuestViewHolder, item: GuestSelectorItem, lastPosition: Boolean) {
        holder.title = item.title
        holder.accented = item.selected
        holder.selected = lastPosition
        holder.hover = item.hover
        holder.iconRes = when (item.hover) {
            true -> R.drawable.ic_add_dash
            false -> R.drawable.ic_guest_avatar
        }
    }
    
    fun setItems(list: List<GuestSelectorItem>) {
        // Hover entries are kept and the new guests go in front of them, so [A, B, +] with [C]
        // becomes [C, +]. The selection comes from C's own flag.
        items.removeAll { item -> !item.hover }
        items.addAll(0, list)
        notifyDataSetChanged()
    }
    
    fun addItem(item: GuestSelectorItem) {
        items.indexOfFirst(GuestSelectorItem::hover).let { hoverItemPosition ->
            when {
                // The new guest goes just before the first hover entry and becomes the only
                // selected one, so [A, B, +] becomes [A, B, new, +] with index 2 selected. With no
                // hover entry it is appended and the selection is left unchanged.
                hoverItemPosition >= 0 -> {
                    items.add(hoverItemPosition, item)
                    setSelectedPosition(hoverItemPosition)
                }
                else -> {
                    items.add(item)
                }
            }
        }
        notifyDataSetChanged()
    }
    
    fun setSelectedPosition(position: Int) {
        // Any position outside the list, such as -1, leaves every entry unselected.
        items.forEachIndexed { index, item ->
            item.selected = index == position
        }
        notifyDataSetChanged()
    }
}
