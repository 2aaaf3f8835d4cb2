/*
 * Shows Deal items as DealCardView rows, with stable IDs taken from each deal's dealId. Each bind
 * sets the card's onActionClick so that it reports that row's deal through itemClickListener.
 */
package app.checklist.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checklist.adapters.holders.DealViewHolder
import app.deals.ui.DealCardView
import net.wellavik.planner.multi.checklist.presentation.commons.models.Deal

internal class DealAdapter(
    private val deals: MutableList<Deal> = mutableListOf()
) : RecyclerView.Adapter<DealViewHolder>() {

    init {
        // Set in init, before any observer registers, because RecyclerView rejects this change
        // afterwards. For stable IDs, dealId values must be unique within the list.
        setHasStableIds(true)
    }

    var itemClickListener: ((Deal) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder =
        DealViewHolder(DealCardView(parent.context))

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        val deal = deals[position]
        holder.bind(deal)
        (holder.itemView as? DealCardView)?.onActionClick = {
            itemClickListener?.invoke(deal)
        }
    }

    override fun getItemCount(): Int = deals.size

    override fun getItemId(position: Int): Long = deals[position].dealId.toLong()

    fun setDeals(items: List<Deal>) {
        deals.clear()
        deals.addAll(items)
        notifyDataSetChanged()
    }
}
