/*
 * Wraps a Throwable in an ErrorResponse subtype whose cause is that same Throwable, for
 * guest-deletion failures.
 */
package app.guest.deleteguests

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestDeleteError : ErrorResponse() {
    class GuestDeleteThrowableError(@JvmField val error: Throwable) : GuestDeleteError() {
        override val cause: Throwable
            get() = error
    }
}
