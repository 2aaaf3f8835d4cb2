/*
 * A guest event error that keeps the Throwable behind it as cause.
 */
package app.guest.event.query

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class GuestEventError : ErrorResponse() {
    class WrappedError(override val cause: Throwable) : GuestEventError()
}
