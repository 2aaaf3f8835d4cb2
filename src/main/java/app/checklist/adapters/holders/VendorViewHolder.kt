/*
 * Fills the vendorInfo view of a SavedVendorBinding with a vendor's name, image, rating and review
 * count.
 */
package app.checklist.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import app.planner.tasks.binding.SavedVendorBinding
import net.wellavik.planner.multi.checklist.presentation.commons.models.vendors.Vendor

internal class VendorViewHolder(private val binding: SavedVendorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Vendor) {
        // Rate is stored multiplied by 100: 450 is converted to a float and shows as 4.5, while -1
        // gives a null rating.
        binding.vendorInfo.apply {
            name = item.name
            imageUrl = item.imageUrl
            // A negative rate means there is no rating to show
            rating = if (item.rate >= 0) item.rate.toFloat() / 100 else null
            numOfReviews = item.numOfReviews
        }
    }
}
