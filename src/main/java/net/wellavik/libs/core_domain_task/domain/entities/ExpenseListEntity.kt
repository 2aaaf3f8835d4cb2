package net.wellavik.libs.core_domain_task.domain.entities

/**
 * The budget's categories with their expenses (Budget: an expense, or a category of a new one).
 */
data class ExpenseListEntity(
    val title: String?,
    val subtitle: String?,
    val linkTitle: String?,
    val categories: List<Category>?
) {
    data class Category(val title: String?, val budgets: List<Budget>?)

    data class Budget(val budgetId: Int?, val title: String?)
}
