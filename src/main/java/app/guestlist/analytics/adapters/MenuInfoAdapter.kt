/*
 * Fills a grid of menu cells with a title and a pluralized count, using the same grid cell layout
 * as the guest statistics list. setItems replaces the list contents and triggers a full redraw,
 * and binding forwards title and count to MenuInfoViewHolder, which sets its own fixed icon.
 */
package app.guestlist.analytics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.ui.binding2.CountItemBinding
import net.wellavik.planner.multi.guestlist.presentation.fragments.analytics.model.MenuInfoItem

class MenuInfoAdapter(
    private val items: MutableList<MenuInfoItem> = mutableListOf()
) : RecyclerView.Adapter<MenuInfoViewHolder>() {

    private lateinit var inflater: LayoutInflater

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuInfoViewHolder {
        // The inflater comes from the first parent's context and serves every later holder.
        if (!::inflater.isInitialized) inflater = LayoutInflater.from(parent.context)

        return inflater
            .inflate(R.layout.view_holder_analytics_grid, parent, false)
            .run(CountItemBinding::bind)
            .let(::MenuInfoViewHolder)
    }

    override fun onBindViewHolder(holder: MenuInfoViewHolder, position: Int) {
        val item = items[position]
        bindItem(holder, item)
    }

    private fun bindItem(
        holder: MenuInfoViewHolder,
        item: MenuInfoItem
    ) {
        holder.bindTitle(item.title)
        holder.bindCount(item.count)
    }

    fun setItems(items: List<MenuInfoItem>) {
        this.items.apply {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }
}
