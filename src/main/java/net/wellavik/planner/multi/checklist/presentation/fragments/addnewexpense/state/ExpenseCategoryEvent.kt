/*
 * Event placed in view-state content when the user picks a category, or clears it with null.
 */
package net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.state

import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.model.ExpenseCategory

sealed class ExpenseCategoryEvent {
    data class ExpenseCategorySelected(val expenseCategory: ExpenseCategory?) :
        ExpenseCategoryEvent()
}
