/*
 * Shows vendor search results in a RecyclerView. It reads the current list from a LiveData
 * whenever it counts or binds rows, and gives the final row to a footer with a not-found message
 * and an add-new button. Taps on rows and on the footer go to two nullable listeners. Each tap
 * reads its listener at that moment, so a listener set after binding still receives taps.
 */
package vendorsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setSafeOnClickListener
import net.wellavik.planner.features.vendor_search.models.SearchVendorItem
import ui.vendor.binding.VendorSearchFooterBinding
import ui.vendor.binding.VendorSearchItemBinding

class VendorSearchAdapter(
    private val notFoundText: String,
    private val notFoundButtonText: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the first parent's context and reused for every later view holder.
     */
    private lateinit var layoutInflater: LayoutInflater

    /**
     * Only its current value is read. A null LiveData or a null value gives zero rows.
     */
    var items: LiveData<List<SearchVendorItem>>? = null

    var itemClickListener: ((SearchVendorItem) -> Unit)? = null
    var footerClickListener: (() -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VendorItemViewHolder -> { holder.bind(items?.value?.get(position) ?: return) }
            is FooterViewHolder -> { holder.bind() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        return when (viewType) {
            // Any view type other than VIEW_TYPE_NORMAL builds a footer.
            VIEW_TYPE_NORMAL -> VendorItemViewHolder(VendorSearchItemBinding.inflate(layoutInflater, parent, false))
            else -> FooterViewHolder(VendorSearchFooterBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun getItemCount(): Int = items?.value?.size ?: 0

    // The last position is shown as the footer
    override fun getItemViewType(position: Int): Int = when (position) {
        // With a list of three, positions 0 and 1 are vendor rows and position 2 is the footer. An
        // empty list has no rows, so no footer either.
        itemCount - 1 -> VIEW_TYPE_FOOTER
        else -> VIEW_TYPE_NORMAL
    }

    inner class VendorItemViewHolder(val binding: VendorSearchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchVendorItem) {
            with(binding) {
                tvName.text = item.name
                tvTown.text = item.location

                // The item is captured at each bind, so a recycled holder reports the vendor it
                // was last bound to.
                root.setSafeOnClickListener { itemClickListener?.invoke(item) }
            }
        }
    }

    inner class FooterViewHolder(val binding: VendorSearchFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            with(binding) {
                tvNotFound.text = notFoundText
                btnAddNew.text = notFoundButtonText
                btnAddNew.setSafeOnClickListener { footerClickListener?.invoke() }
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_FOOTER = 1
    }
}
