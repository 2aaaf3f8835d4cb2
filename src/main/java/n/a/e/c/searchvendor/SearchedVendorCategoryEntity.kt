/*
 * Holds one vendor category from a search result, with non-null text fields.
 */
package n.a.e.c.searchvendor

data class SearchedVendorCategoryEntity(
    val title: String,
    val thumbId: String,
    val categoryId: String,
    val categoryIcon: String,
    val categoryURL: String,
    val categoryURLTools: String
)
