/*
 * Error type for a failed event get, carrying its throwable cause.
 */
package app.guest.event.get

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GetEventError : ErrorResponse() {

    class ThrowableError(override val cause: Throwable) : GetEventError()
}
