/*
 * Screen-level errors for managing a task, each optionally carrying the underlying cause, which
 * the view model substitutes for use case errors.
 */
package app.checklist.managetask.state

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class TaskError : ErrorResponse() {
    data class FormDataNotFound(override val cause: Throwable? = null) : TaskError()

    data class NotCreated(override val cause: Throwable? = null) : TaskError()

    data class NotUpdated(override val cause: Throwable? = null) : TaskError()
}
