/*
 * Failure type for guest form fetches, keeping the underlying throwable as cause.
 */
package n.a.a.d.a.d.guestform

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestFormError : ErrorResponse() {
    class GuestFormUnexpectedError(override val cause: Throwable) : GuestFormError()
}
