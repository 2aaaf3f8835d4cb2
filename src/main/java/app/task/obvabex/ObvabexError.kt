package app.task.obvabex

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * Errors for obvabex info; NotFound carries the underlying failure as cause.
 */
sealed class ObvabexError : ErrorResponse() {
    data class NotFound(
        override val cause: Throwable? = null
    ) : ObvabexError()
}
