package net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.model

import androidx.annotation.Keep

/**
 * A budget category a new expense can go in; budgetId is the category's id.
 */
@Keep
data class ExpenseCategory(val budgetId: Int, val title: String) {
    /**
     * The category picker lists categories by title.
     */
    override fun toString(): String = title
}
