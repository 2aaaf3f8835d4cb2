/*
 * Wraps a Throwable in an ErrorResponse subtype whose cause is that same Throwable, for event-read
 * failures.
 */
package app.guest.event2

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class EventReadError : ErrorResponse() {
    class EventReadThrowableError(@JvmField val error: Throwable) : EventReadError() {
        override val cause: Throwable
            get() = error
    }
}
