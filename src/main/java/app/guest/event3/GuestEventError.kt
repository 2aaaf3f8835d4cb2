/*
 * A guest event error whose single case keeps an optional cause.
 */
package app.guest.event3

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestEventError : ErrorResponse() {
    class EventNotFound(override val cause: Throwable?) : GuestEventError()
}
