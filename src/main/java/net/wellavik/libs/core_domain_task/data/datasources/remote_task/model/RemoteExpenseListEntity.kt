package net.wellavik.libs.core_domain_task.data.datasources.remote_task.model

/**
 * The budget's categories with their expenses. Budget is also what the category list of a new
 * expense holds: there budgetId is the category's id.
 */
data class RemoteExpenseListEntity(
    val title: String?,
    val subtitle: String?,
    val linkTitle: String?,
    val categories: List<Category>?
) {
    data class Category(val title: String?, val budgets: List<Budget>?)

    data class Budget(val budgetId: Int?, val title: String?)
}
