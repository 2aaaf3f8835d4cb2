/*
 * Wires a section holder's callbacks and fills it from one recommended-vendor card, showing
 * view-all only when actionUrl is non-empty.
 */
package n.a.h.d0.u.b1.e.d.recommended.view

import homescreen.recommended.RecommendedVendorEntity
import homescreen.recommended.RecommendedVendorItemEntity

fun VendorCardSectionViewHolder.bind(
    card: RecommendedVendorEntity,
    action: () -> Unit,
    errorAction: () -> Unit,
    onCategorySelected: (String, String) -> Unit,
    onItemClick: ((RecommendedVendorItemEntity) -> Unit)?
) {
    onActionClick = action
    setErrorAction(errorAction)
    this.onCategorySelected = onCategorySelected
    setOnItemClick(onItemClick)

    // set static content
    setViewAllVisible(card.actionUrl.isNotEmpty())
    setTitle(card.title)

    setItems(card.items)
    refreshCarousel()
    // This runs after onCategorySelected is assigned, because rebuilding the tabs selects one tab
    // and reports it at once.
    setCategories(card.categories)
}
