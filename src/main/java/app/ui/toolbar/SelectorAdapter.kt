/*
 * Shows SelectorItems in a RecyclerView as header rows or selectable rows. getItemViewType maps
 * each item's type to a layout resource id, onCreateViewHolder inflates that id and picks the
 * holder class from it, and onBindViewHolder fills the holder from the same list. Holders read the
 * headerClick and itemClick callbacks only when tapped, so the callbacks can be assigned after
 * binding.
 */
package app.ui.toolbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.res.ids.LayoutIds
import app.di2.ViewIds

import app.ui.util.setVisibleOrGone

import ui.bottomsheet.model.SelectorItem

class SelectorAdapter(private val itemList: MutableList<SelectorItem> = arrayListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var headerClick: (() -> Unit)? = null
    var itemClick: ((SelectorItem) -> Unit)? = null
    /**
     * Created from the first parent's context and reused for every later row.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (this::layoutInflater.isInitialized.not())
            layoutInflater = LayoutInflater.from(parent.context)
        // The view type is the layout resource to inflate
        val view = layoutInflater.inflate(viewType, parent, false)
        // Only the header layout gets a HeaderHolder; every other view type is inflated as an
        // ItemHolder.
        return if (viewType == LayoutIds.view_holder_selector_bottom_sheet_header)
            HeaderHolder(view) else ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.bind(itemList[position])
            is ItemHolder -> holder.bind(itemList[position])
        }
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        // Any type other than HEADER, ITEM included, uses the item layout.
        return when (itemList[position].itemType) {
            SelectorItemType.HEADER -> LayoutIds.view_holder_selector_bottom_sheet_header
            else -> LayoutIds.view_holder_selector_bottom_sheet_item
        }
    }

    /**
     * Replaces the contents of the list passed to the constructor, then rebinds every row.
     */
    fun updateItems(items: List<SelectorItem>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView? =
            view.findViewById(ViewIds.tv_holder_selector_title)
        var checkIcon: ImageView? = view.findViewById(ViewIds.iv_holder_selector_check)

        fun bind(item: SelectorItem) {
            titleView?.text = item.name
            checkIcon?.setVisibleOrGone(item.isSelected)
            // The listener sits on the title only and is replaced on each bind, so a recycled
            // holder reports the item it currently shows.
            titleView?.setOnClickListener {
                itemClick?.invoke(item)
            }
        }
    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView? =
            view.findViewById(ViewIds.tv_holder_selector_header_title)

        fun bind(item: SelectorItem) {
            titleView?.text = item.name
            titleView?.setOnClickListener {
                headerClick?.invoke()
            }
        }
    }
}
