/*
 * Keeps a mutable list of deal items and supplies it to a RecyclerView, with one DealCardView per
 * row bound through DealViewHolder. setItems and removeById change only the list, so callers must
 * send the matching notify call themselves. A click on a card's action reports that deal's id
 * through onItemSelected.
 */
package deals.card.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deals.ui.DealCardView
import n.a.e.c.deals.DealItemEntity
import deals.card.viewholder.DealViewHolder

data class DealsCardAdapter(val items: MutableList<DealItemEntity> = mutableListOf()) : RecyclerView.Adapter<DealViewHolder>() {

    /**
     * This is read when the card is clicked, not when it is bound, so replacing it also affects
     * rows that are already bound.
     */
    var onItemSelected: ((dealId: Int) -> Unit)? = null

    fun findById(id: Int): DealItemEntity? {
        return items.find { it.id == id }
    }

    /**
     * Returns -1 when no item has the id. With duplicate ids, the first match wins.
     */
    fun indexOfById(id: Int): Int {
        return items.indexOfFirst { it.id == id }
    }

    fun setItems(items: List<DealItemEntity>) {
        this.items.clear()
        this.items.addAll(items)
    }

    fun removeById(dealId: Int) {
        val indexOfItem = indexOfById(dealId)
        if (indexOfItem >= 0) {
            items.removeAt(indexOfItem)
        }
    }

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        val data = items[position]
        holder.bind(data)
        when (val itemView = holder.itemView) {
            is DealCardView -> {
                itemView.onActionClick = { onItemSelected?.invoke(data.id) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): DealViewHolder {
        return DealViewHolder(DealCardView(parent.context))
    }

    override fun getItemCount(): Int = items.count()
}
