/*
 * Pairs the header texts with the list of category rows.
 */
package app.checklist.relatedexpense.item

data class ExpenseListBridge(
    val header: HeaderBridge,
    val categories: List<CategoryItem>
)
