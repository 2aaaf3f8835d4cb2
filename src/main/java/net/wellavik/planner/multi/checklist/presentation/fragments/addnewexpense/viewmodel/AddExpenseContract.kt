/*
 * Actions the view calls on the add-expense screen, plus viewState, through which the
 * implementation reports their results.
 */
package net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.viewmodel

import androidx.lifecycle.LiveData

import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.model.ExpenseCategory

interface AddExpenseContract {

    val viewState: LiveData<ViewState>

    fun loadCategories()

    fun selectCategory(selected: ExpenseCategory?)

    fun saveExpense(title: String, estimatedCost: Float)
}
