/*
 * Gives errors reported by event fetching their own error type.
 */
package app.guest.event.data

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class EventError : ErrorResponse() {
    class WrappedCause(override val cause: Throwable) : EventError()
}
