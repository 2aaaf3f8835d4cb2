/*
 * Copies a deal's image URL, title, description and checked flag onto its card. An item view of
 * any other type is left untouched.
 */
package deals.card.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deals.ui.DealCardView
import n.a.e.c.deals.DealItemEntity

class DealViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(deal: DealItemEntity) {
        when (val cardView = itemView) {
            is DealCardView -> {
                cardView.imageUrl = deal.imageUrl
                cardView.title = deal.title
                cardView.description = deal.description
                cardView.checked = deal.isChecked
            }
        }
    }

}
