/*
 * Event-specific error response that carries the underlying cause of a failure.
 */
package app.guest.event

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class EventError : ErrorResponse() {
    class EventNotFoundError(override val cause: Throwable?) : EventError()
}
