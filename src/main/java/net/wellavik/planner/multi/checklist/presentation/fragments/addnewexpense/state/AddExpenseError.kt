/*
 * Defines the errors the add-expense screen can report. Three come from input checks and carry no
 * cause. Two wrap a failed category load or a failed save.
 */
package net.wellavik.planner.multi.checklist.presentation.fragments.addnewexpense.state

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * Each subtype takes an optional cause, so a wrapped use-case error stays reachable.
 */
sealed class AddExpenseError : ErrorResponse() {
    data class InvalidDescription(override val cause: Throwable? = null) : AddExpenseError()
    data class InvalidEstimatedCost(override val cause: Throwable? = null) : AddExpenseError()
    data class CategoryNotSelected(override val cause: Throwable? = null) : AddExpenseError()
    data class CategoriesNotFound(override val cause: Throwable? = null) : AddExpenseError()
    data class NotSaved(override val cause: Throwable? = null) : AddExpenseError()
}
