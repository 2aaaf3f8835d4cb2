/*
 * Error types for contact failures; both subclasses carry only an optional throwable cause.
 */
package guestlist.state

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class ContactErrorResponse : ErrorResponse() {
    class ExceptionError(override val cause: Throwable?) : ContactErrorResponse()
    class ThrowableError(override val cause: Throwable?) : ContactErrorResponse()
}
