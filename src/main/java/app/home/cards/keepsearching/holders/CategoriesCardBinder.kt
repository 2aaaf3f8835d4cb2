/*
 * Pushes a searched-vendor card into a CategoriesCardViewHolder, setting callbacks before data.
 * Items are set and refreshed before the categories because setCategories selects a tab, and that
 * selection immediately invokes onCategorySelected. That callback therefore has to be assigned
 * first.
 */
package app.home.cards.keepsearching.holders

import n.a.e.c.searchvendor.SearchedVendorEntity
import n.a.e.c.searchvendor.SearchedVendorItemEntity

fun CategoriesCardViewHolder.bind(
    card: SearchedVendorEntity,
    action: () -> Unit,
    errorAction: () -> Unit,
    nextAction: (categoryUrl: String) -> Unit,
    onCategorySelected: (categoryId: String, thumbId: String) -> Unit,
    onItemClick: ((vendor: SearchedVendorItemEntity) -> Unit)?
) {
    //set actions
    viewAllAction = action
    setErrorAction(errorAction)
    this.nextAction = nextAction
    this.onCategorySelected = onCategorySelected
    setOnItemClick(onItemClick)
    //set data
    viewAllVisible = card.actionUrl.isNotEmpty()
    setTitle(card.title)
    setItems(card.items)
    refreshItems()
    setCategories(card.categories)
}
