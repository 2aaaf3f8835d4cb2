/*
 * A sealed ErrorResponse type whose single not-found case is the error reported by expense-list
 * fetches.
 */
package n.a.j.a.d.expenselist

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class ExpenseListError : ErrorResponse() {
    data class ExpenseListNotFoundError(
        override val cause: Throwable? = null
    ) : ExpenseListError() {
        override fun toString(): String = "NotFound(cause=$cause)"
    }
}
