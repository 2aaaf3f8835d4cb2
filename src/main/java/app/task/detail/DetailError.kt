/*
 * Errors for task detail lookups; NotFound keeps an optional underlying cause.
 */
package app.task.detail

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class DetailError : ErrorResponse() {
    data class NotFound(override val cause: Throwable? = null) : DetailError()
}
