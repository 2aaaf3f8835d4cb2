/*
 * Holds a RecommendedVendorView, and bind fills its image, title, rating, review count, location
 * and match from a RecommendedVendor.
 */
package app.checklist.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import net.wellavik.planner.multi.checklist.presentation.commons.models.vendors.RecommendedVendor
import net.wellavik.planner.ui.views.recommendedvendor.RecommendedVendorView

internal class RecommendedVendorViewHolder(private val view: RecommendedVendorView) :
    RecyclerView.ViewHolder(view) {

    fun bind(vendor: RecommendedVendor) {
        view.imageUrl = vendor.image
        view.title = vendor.title
        // The stored rating is divided by 100 before it is shown.
        view.rating = vendor.rating / 100
        view.counter = vendor.numOfReviews
        view.location = vendor.location
        view.match = vendor.match
    }
}
