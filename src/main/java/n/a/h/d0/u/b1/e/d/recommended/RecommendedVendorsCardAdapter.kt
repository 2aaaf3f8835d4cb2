/*
 * Backs a horizontal list of recommended vendors. Each row is a RecommendedVendorView wrapped in a
 * holder, and a tap passes the bound entity to the optional onItemClick callback.
 */
package n.a.h.d0.u.b1.e.d.recommended

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import homescreen.recommended.RecommendedVendorItemEntity
import app.ui.util.addTapAnimation
import n.a.h.d0.u.b1.e.d.recommended.view.RecommendedVendorsItemViewHolder
import net.wellavik.planner.ui.views.recommendedvendor.RecommendedVendorView

data class RecommendedVendorsCardAdapter(
    private val items: MutableList<RecommendedVendorItemEntity> = mutableListOf()
) : RecyclerView.Adapter<RecommendedVendorsItemViewHolder>() {

    var onItemClick: ((RecommendedVendorItemEntity) -> Unit)? = null

    override fun onBindViewHolder(holder: RecommendedVendorsItemViewHolder, position: Int) {
        val item = items[position]
        holder.bindItem(item)
        // onItemClick is read when the row is tapped, not when it is bound, so a callback assigned
        // later still applies to rows already shown.
        holder.itemView.addTapAnimation {
            onItemClick?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedVendorsItemViewHolder =
        RecommendedVendorsItemViewHolder(RecommendedVendorView(parent.context))

    /**
     * Copies the given entries into the adapter's own list instead of keeping the caller's list.
     * It sends no change notification, so callers such as the section holder call refreshCarousel
     * afterwards.
     */
    fun setItems(items: List<RecommendedVendorItemEntity>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount(): Int = items.size
}
