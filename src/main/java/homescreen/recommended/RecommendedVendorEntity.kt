/*
 * Recommended vendors block holding its title, action link, categories and items.
 */
package homescreen.recommended

data class RecommendedVendorEntity(
    val title: String,
    val actionUrl: String,
    val categories: List<RecommendedVendorCategoryEntity>,
    val items: List<RecommendedVendorItemEntity>
)
