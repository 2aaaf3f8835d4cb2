/*
 * A sealed ErrorResponse subtype for a task list that cannot be found, which keeps its cause.
 */
package n.a.j.a.d.tasklist

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class TaskListError : ErrorResponse() {
    data class TaskListNotFoundError(
        override val cause: Throwable? = null
    ) : TaskListError() {
        override fun toString(): String = "NotFound(cause=$cause)"
    }
}
