/*
 * Error type for budget adding; NotAdded carries the underlying cause.
 */
package n.a.j.a.task.budget.usecase

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class AddError : ErrorResponse() {
   public data class NotAdded(override val cause: Throwable? = null) : AddError()
}
