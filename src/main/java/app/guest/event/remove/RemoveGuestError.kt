/*
 * Error type that wraps a failed guest removal, keeping the cause.
 */
package app.guest.event.remove

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class RemoveGuestError : ErrorResponse() {
    class WrappedError(override val cause: Throwable) : RemoveGuestError()
}
