/*
 * Error type reported when linking a task by id fails.
 */
package app.task.link.single

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class LinkError : ErrorResponse() {
    data class NotLinked(override val cause: Throwable? = null) : LinkError()
}
