/*
 * Failure type for the expense list; NotFound wraps an optional underlying cause.
 */
package net.wellavik.planner.multi.checklist.presentation.expenselist

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class ExpensesFailure: ErrorResponse() {
  data class NotFound(override val cause: Throwable? = null) : ExpensesFailure()
}
