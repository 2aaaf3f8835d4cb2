/*
 * Error type that wraps a failed guest move, keeping the cause.
 */
package app.guest.move2

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class MoveGuestError : ErrorResponse() {
    class WrappedError(override val cause: Throwable) : MoveGuestError()
}
