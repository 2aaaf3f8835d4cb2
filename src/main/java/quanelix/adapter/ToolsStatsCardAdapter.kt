/*
 * Binds tool stat entries to row holders. onCreateViewHolder inflates each row with one cached
 * inflater. onBindViewHolder fills the row through the holder's bind extension and adds a tap
 * animation that sends the entry's url and type to itemAction. The adapter owns its list; setItems
 * swaps the contents and leaves notifying to the caller.
 */
package quanelix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.homescreen.quanelix.ToolsStatsItemEntity
import app.homescreen.quanelix.ToolsStatsType
import app.styles.R
import app.ui.util.addTapAnimation
import quanelix.holder.ToolsStatsItemViewHolder
import quanelix.holder.bind

internal data class ToolsStatsCardAdapter constructor(
    val items: MutableList<ToolsStatsItemEntity> = mutableListOf()
) : RecyclerView.Adapter<ToolsStatsItemViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater

    internal var itemAction: ((String, ToolsStatsType) -> Unit)? = null

    override fun onBindViewHolder(holder: ToolsStatsItemViewHolder, position: Int) {
        // The tap lambda reads itemAction only when a tap happens, so taps do nothing while it is
        // null.
        items[position]
            .also(holder::bind)
            .also { holder.itemView.addTapAnimation { itemAction?.invoke(it.url, it.type) } }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ToolsStatsItemViewHolder {
        // The inflater comes from the first parent's context and is reused for every later holder.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        return ToolsStatsItemViewHolder(
            layoutInflater.inflate(R.layout.view_holder_tools_stats_item_new, parent, false)
        )
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the contents in place without notifying; callers must notify the adapter
     * themselves.
     */
    internal fun setItems(newItems: List<ToolsStatsItemEntity>) {
        // If newItems is this same list, clear empties it before the copy, which leaves no items.
        items.clear()
        items.addAll(newItems)
    }
}
