/*
 * Shows saved Vendor items. Each holder gets a SavedVendorBinding inflated with a cached
 * LayoutInflater, and VendorViewHolder.bind fills it. setItems swaps the whole list and redraws,
 * and a tap on a row hands its vendor to itemClickListener.
 */
package app.checklist.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checklist.adapters.holders.VendorViewHolder
import app.planner.tasks.binding.SavedVendorBinding
import app.ui.util.addTapAnimation
import net.wellavik.planner.multi.checklist.presentation.commons.models.vendors.Vendor

internal class VendorAdapter(
    private val vendors: MutableList<Vendor> = mutableListOf()
) : RecyclerView.Adapter<VendorViewHolder>() {

    var itemClickListener: ((Vendor) -> Unit)? = null
    /**
     * Taken from the first parent's context and reused for every later holder.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorViewHolder {
        if (!this::layoutInflater.isInitialized) layoutInflater = LayoutInflater.from(parent.context)

        val binding = SavedVendorBinding.inflate(layoutInflater, parent, false)
        return VendorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VendorViewHolder, position: Int) {
        // The tap callback captures this vendor, so a click reports the item bound at this
        // position.
        val vendor = vendors[position]
        holder.bind(vendor)
        holder.itemView.addTapAnimation { itemClickListener?.invoke(vendor) }
    }

    override fun getItemCount(): Int = vendors.size

    fun setItems(items: List<Vendor>) {
        vendors.clear()
        vendors.addAll(items)
        notifyDataSetChanged()
    }
}
