/*
 * Wraps a Throwable in an ErrorResponse subtype whose cause is that same Throwable, for
 * event-deletion failures.
 */
package app.guest.deleteevent

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class DeleteEventError : ErrorResponse() {
    class DeleteEventThrowableError(@JvmField val error: Throwable) : DeleteEventError() {
        override val cause: Throwable
            get() = error
    }
}
