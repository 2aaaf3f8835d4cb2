/*
 * Feeds searched vendor items to a RecyclerView, binding each into a VendorItemViewHolder and
 * reporting taps through itemClickListener. The adapter owns its list: setItems replaces the
 * contents in place but does not notify, so a refresh must follow, as
 * CategoriesCardViewHolder.refreshItems does.
 */
package app.home.cards.keepsearching

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.cards.keepsearching.holders.VendorItemViewHolder
import app.home.cards.keepsearching.holders.bind
import n.a.e.c.searchvendor.SearchedVendorItemEntity
import app.styles.R
import app.ui.util.addTapAnimation

data class KeepSearchingVendorsCardAdapter(
    private val items: MutableList<SearchedVendorItemEntity> = mutableListOf()
) : RecyclerView.Adapter<VendorItemViewHolder>() {

    var itemClickListener: ((SearchedVendorItemEntity) -> Unit)? = null

    private var layoutInflater: LayoutInflater? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorItemViewHolder {
        // The inflater comes from the first parent's context and is reused for every later holder.
        val inflater = layoutInflater ?: LayoutInflater.from(parent.context)
        .also { layoutInflater = it }
        val view = inflater.inflate(R.layout.view_holder_keep_searching_vendors_item, parent, false)
        return VendorItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: VendorItemViewHolder, position: Int) {
        val item = items[position]
        //binds entity with holder
        holder.bind(item)
        //handle click item
        holder.itemView.addTapAnimation {
            // The listener is read at tap time, so one assigned after binding still receives taps.
            itemClickListener?.invoke(item)
        }
    }

    fun setItems(items: List<SearchedVendorItemEntity>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount(): Int = items.size
}
