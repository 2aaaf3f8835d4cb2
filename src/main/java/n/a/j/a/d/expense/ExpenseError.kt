/*
 * A sealed ErrorResponse subtype for an expense that cannot be found, which keeps its cause.
 */
package n.a.j.a.d.expense

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class ExpenseError : ErrorResponse() {
    data class ExpenseNotFoundError(
        override val cause: Throwable? = null
    ) : ExpenseError() {
        override fun toString(): String = "NotFound(cause=$cause)"
    }
}
