/*
 * Errors for task form loading; NotFound keeps an optional underlying cause.
 */
package app.task.form

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class FormError : ErrorResponse() {
    data class NotFound(override val cause: Throwable? = null) : FormError()
}
