/*
 * Binds a list of search items to rows that show each item's title, and reports row taps through
 * itemClickListener. The adapter owns its list: setItems replaces it wholesale and clearItems
 * empties it, and both then refresh every row.
 */
package searcher.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearcherItemBinding as ViewHolderSearcherItemBinding
import app.core.modules.common.features.searcher.model.SearcherItem

internal class SearcherAdapter(private val items: MutableList<SearcherItem> = mutableListOf()) : RecyclerView.Adapter<SearcherViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater

    var itemClickListener: ((itemId: Int?, itemPosition: Int) -> Unit)? = null

    private fun bindItem(holder: SearcherViewHolder, item: SearcherItem) {
        holder.bindTitle(item.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SearcherViewHolder {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (!::layoutInflater.isInitialized) layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewHolderSearcherItemBinding.inflate(layoutInflater, parent, false)
        return SearcherViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearcherViewHolder, position: Int) {
        val item = items[position]
        bindItem(holder, item)
        // The tap reports the bound item's own id and position fields, not the row's adapter
        // position. The listener is read at tap time, so one set after binding still fires.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item.id, item.position) }
    }

    override fun getItemCount() = items.size

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setItems(items: List<SearcherItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
