/*
 * Error type for event lookups, with one not-found case that carries its cause.
 */
package guest.event

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class EventError : ErrorResponse() {
    class NotFoundError(override val cause: Throwable?) : EventError()
}
