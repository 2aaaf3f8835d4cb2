/*
 * Shows RecommendedVendor items, each in a RecommendedVendorView built in code instead of inflated
 * and filled by the holder's bind. A tap on a row goes through addTapAnimation and passes that
 * row's vendor to itemClickListener, if one is set.
 */
package app.checklist.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checklist.adapters.holders.RecommendedVendorViewHolder
import app.ui.util.addTapAnimation
import net.wellavik.planner.multi.checklist.presentation.commons.models.vendors.RecommendedVendor
import net.wellavik.planner.ui.views.recommendedvendor.RecommendedVendorView

internal class RecommendedVendorAdapter(
    private val items: MutableList<RecommendedVendor> = mutableListOf()
) : RecyclerView.Adapter<RecommendedVendorViewHolder>() {

    var itemClickListener: ((RecommendedVendor) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedVendorViewHolder =
        RecommendedVendorViewHolder(RecommendedVendorView(parent.context))

    override fun onBindViewHolder(holder: RecommendedVendorViewHolder, position: Int) {
        val vendor = items[position]
        holder.bind(vendor)
        holder.itemView.addTapAnimation { itemClickListener?.invoke(vendor) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The parameter shadows the field, so this.items is the backing list. That list is cleared and
     * refilled, then every row is rebound.
     */
    fun setItems(items: List<RecommendedVendor>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
