/*
 * Fills a section holder from a DealsEntity. With no items, the adapter keeps its previous list
 * and the empty layout is shown instead.
 */
package deals.card.viewholder

import n.a.e.c.deals.DealsEntity

fun DealsSectionViewHolder.bind(entity: DealsEntity, onItemSelected: (dealId: Int) -> Unit, action: () -> Unit) {

    val notEmpty = entity.items.isNotEmpty()

    setTitle(entity.title)
    setSubtitle(entity.subtitle)
    setEmpty(!notEmpty)
    retryAction = action
    setOnItemSelected(onItemSelected)

    if (notEmpty) {
        setItems(entity.items)
        refreshDeals()
    }
}
