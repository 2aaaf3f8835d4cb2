/*
 * Fills a RecommendedVendorView from one recommended-vendor entry, and leaves any other kind of
 * view untouched.
 */
package n.a.h.d0.u.b1.e.d.recommended.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import homescreen.recommended.RecommendedVendorItemEntity
import net.wellavik.planner.ui.views.recommendedvendor.RecommendedVendorView

data class RecommendedVendorsItemViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view) {

    fun bindItem(item: RecommendedVendorItemEntity) {
        (itemView as? RecommendedVendorView)?.run {
            favourite = item.saved
            // label goes to match when isMatch holds and to location otherwise, so one of the two
            // is always null.
            match = item.label.takeIf { item.isMatch }
            imageUrl = item.imageUrl
            title = item.title
            counter = item.numReviews
            location = item.label.takeIf { !item.isMatch }
            // Negative ratings become null and others are divided by 100, so 450 shows as 4.5.
            rating = item.rating.toFloat().takeIf { it >= 0 }?.let { it / 100 }
        }
    }
}
