package app.guest.domain.movetomenu.error

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * Failures of giving guests a menu; the original error is kept as cause.
 */
sealed class MoveToMenuError : ErrorResponse() {
    class NotMoved(override val cause: Throwable?) : MoveToMenuError()
}
