package app.guest.editstatus

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * Failures of changing guests' status; the original error is kept as cause.
 */
sealed class EditGuestStatusError : ErrorResponse() {
    class EditThrowableError(override val cause: Throwable?) : EditGuestStatusError()
}
