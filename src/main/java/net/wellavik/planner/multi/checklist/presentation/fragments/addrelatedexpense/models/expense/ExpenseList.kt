package net.wellavik.planner.multi.checklist.presentation.fragments.addrelatedexpense.models.expense

import androidx.annotation.Keep

/**
 * The budget as the related-expense picker shows it: categories, each with its expenses.
 */
@Keep
data class ExpenseList(
    val title: String,
    val subtitle: String,
    val linkTitle: String,
    val categories: List<Category>
) {
    @Keep
    data class Category(val title: String, val budgets: List<Budget>)

    @Keep
    data class Budget(val budgetId: Int, val title: String)
}
