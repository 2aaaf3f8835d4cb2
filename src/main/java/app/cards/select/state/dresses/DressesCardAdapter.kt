/*
 * Supplies the rows of the dresses card's carousel. Each item is inflated from one of two layouts,
 * bound with the title shared by the whole card, and wired so a tap passes the item's url to
 * itemClickListener. addItem and setItems change the list in place without notifying the
 * RecyclerView, so the caller must refresh afterwards.
 */
package app.cards.select.state.dresses


import app.styles.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cards.select.state.dresses.holder.DressViewHolder
import app.cards.select.state.dresses.holder.bindDress
import app.dresses.model.DressItemEntity
import app.ui.util.addTapAnimation

data class DressesCardAdapter(val items: MutableList<DressItemEntity> = mutableListOf()) : RecyclerView.Adapter<DressViewHolder>() {

    var itemClickListener: ((String) -> Unit)? = null
    private lateinit var layoutInflater: LayoutInflater
    var title: String? = null

    fun addItem(dress: DressItemEntity) {
        items += dress
    }

    override fun onBindViewHolder(holder: DressViewHolder, position: Int) {
        val item = items[position]
        holder.bindDress(item, title)
        holder.itemView.addTapAnimation {
            itemClickListener?.invoke(item.url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DressViewHolder {
        // The inflater is made once, from the first parent's context, and reused for every later
        // row.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val view = layoutInflater.inflate(viewType, parent, false)
        return DressViewHolder(view)
    }

    fun setItems(list: List<DressItemEntity>) {
        items.clear()
        items.addAll(list)
    }

    override fun getItemCount() = items.size

    /**
     * The layout resource id also serves as the view type, so onCreateViewHolder inflates it
     * directly. Placeholder items (isEmpty) get the "new" layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.isEmpty) R.layout.view_holder_dress_item_new else R.layout.view_holder_dress_item
    }
}
