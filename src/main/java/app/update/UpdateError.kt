/*
 * Error reported when updating a task fails, at any stage.
 */
package app.update

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class UpdateError : ErrorResponse() {
    data class NotUpdated(override val cause: Throwable? = null) : UpdateError()
}
