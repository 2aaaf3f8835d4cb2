/*
 * Fills a RecyclerView with website items that use the empty-state item layout, binding each one
 * through the shared bind extension. Items live in the adapter's own list, and setItems replaces
 * that list as a whole. A tap on any row runs the single emptyAction callback, whichever item it
 * is.
 */
package app.websites.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.addTapAnimation
import n.a.e.c.websites.WebsiteItemEntity
import net.talrolor.launcher.presentation.R
import app.websites.holder.WebsitesCardViewHolder
import app.websites.holder.bind

data class WebsitesEmptyAdapter(
    private val items: MutableList<WebsiteItemEntity> = mutableListOf(),
    var isRetina: Boolean = true,
) : RecyclerView.Adapter<WebsitesCardViewHolder>() {
    private lateinit var layoutInflater: LayoutInflater

    var emptyAction: (() -> Unit)? = null

    override fun onBindViewHolder(
        holder: WebsitesCardViewHolder,
        position: Int,
    ) {
        holder.bind(items[position])
        // The lambda reads emptyAction when the tap happens, so a callback assigned after binding
        // still fires.
        holder.itemView.addTapAnimation {
            emptyAction?.invoke()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): WebsitesCardViewHolder {
        // The inflater is created from the first parent's context and reused for every later
        // holder.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.getContext())
        }
        return WebsitesCardViewHolder(
            layoutInflater.inflate(
                R.layout.view_holder_websites_empty_item,
                parent,
                false,
            ),
            isRetina,
        )
    }

    fun setItems(items: List<WebsiteItemEntity>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
