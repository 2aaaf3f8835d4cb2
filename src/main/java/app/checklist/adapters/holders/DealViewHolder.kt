/*
 * Holds a DealCardView, and bind copies a deal's image URL, title, description and checked state
 * onto the card's properties.
 */
package app.checklist.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import app.deals.ui.DealCardView
import net.wellavik.planner.multi.checklist.presentation.commons.models.Deal

internal class DealViewHolder(private val view: DealCardView) :
    RecyclerView.ViewHolder(view) {
    fun bind(item: Deal) {
        view.imageUrl = item.imageUrl
        view.title = item.title
        view.description = item.description
        view.checked = item.isChecked
    }
}
