/*
 * Immutable category entry shown in a recommended vendors block.
 */
package homescreen.recommended

data class RecommendedVendorCategoryEntity(
    val title: String,
    val thumbId: String,
    val categoryId: String,
    val categoryIcon: String,
    val categoryURL: String,
    val categoryURLTools: String
)
