/*
 * Fills a grid of guest statistic cells, each with a title, a count and an icon loaded from a URL.
 * setItems swaps the whole list and asks RecyclerView to rebind everything, and each bind passes
 * the item's three fields to GuestStatsViewHolder.
 */
package app.guestlist.analytics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.ui.binding2.CountItemBinding
import net.wellavik.planner.multi.guestlist.presentation.fragments.analytics.model.GuestStatsItem

class GuestStatsAdapter(
    private val items: MutableList<GuestStatsItem> = mutableListOf()
) : RecyclerView.Adapter<GuestStatsViewHolder>() {

    private lateinit var inflater: LayoutInflater

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestStatsViewHolder {
        // Created on the first call from that parent's context, then shared by all holders this
        // adapter creates.
        if (!::inflater.isInitialized) inflater = LayoutInflater.from(parent.context)

        return inflater
            .inflate(R.layout.view_holder_analytics_grid, parent, false)
            .run(CountItemBinding::bind)
            .let(::GuestStatsViewHolder)
    }

    override fun onBindViewHolder(holder: GuestStatsViewHolder, position: Int) {
        val item = items[position]
        bindItem(holder, item)
    }

    private fun bindItem(
        holder: GuestStatsViewHolder,
        item: GuestStatsItem
    ) {
        holder.apply {
            bindTitle(item.title)
            bindCount(item.count)
            bindIcon(item.iconUrl)
        }
    }

    fun setItems(items: List<GuestStatsItem>) {
        this.items.apply {
            clear()
            addAll(items)
        }
        // A full refresh is used because the old and new lists are not compared.
        notifyDataSetChanged()
    }
}
