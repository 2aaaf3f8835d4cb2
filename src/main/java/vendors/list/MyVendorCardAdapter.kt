/*
 * Feeds vendor tiles to a grid: each row inflates the vendor item layout, binds one entity and
 * reports taps to onItemSelected.
 */
package vendors.list


import app.styles.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.homescreen.vendorteam.VendorTeamItemEntity
import vendors.card.VendorViewHolder
import vendors.card.bindVendorCard

data class MyVendorCardAdapter(
        val items: MutableList<VendorTeamItemEntity> = mutableListOf(),
        val onItemSelected: ((VendorTeamItemEntity) -> Unit)? = null) : RecyclerView.Adapter<VendorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorViewHolder {
        // The inflater is taken from the first parent's context and reused for every later row.
        if (!this::layoutInflater.isInitialized) layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.view_holder_my_vendor_item, parent, false)
        return VendorViewHolder(itemView)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VendorViewHolder, position: Int) {
        val vendor = items[position]
        holder.bindVendorCard(vendor)
        // The listener is set again on each bind and captures the entity at that position.
        holder.itemView.setOnClickListener {
            onItemSelected?.invoke(vendor)
        }
    }

    /**
     * Copies the given list into items, but no refresh is signalled here.
     */
    fun replaceItems(items: List<VendorTeamItemEntity>) {
        this.items.clear()
        this.items.addAll(items)
    }

    private lateinit var layoutInflater: LayoutInflater

}
