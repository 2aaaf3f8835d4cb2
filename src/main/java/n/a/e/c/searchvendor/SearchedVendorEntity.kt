/*
 * Groups a vendor search result's title, button URL, categories and items.
 */
package n.a.e.c.searchvendor

data class SearchedVendorEntity(
    val title: String,
    val actionUrl: String,
    val categories: List<SearchedVendorCategoryEntity>,
    val items: List<SearchedVendorItemEntity>
)
