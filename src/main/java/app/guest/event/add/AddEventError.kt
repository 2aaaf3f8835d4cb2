/*
 * Error type for a failed event add, carrying its throwable cause.
 */
package app.guest.event.add

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class AddEventError : ErrorResponse() {

    class ThrowableError(override val cause: Throwable) : AddEventError()
}
