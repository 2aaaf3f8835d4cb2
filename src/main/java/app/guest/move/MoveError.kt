/*
 * Failure type for a guest move rejected with NotFound or BadRequest.
 */
package app.guest.move

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class MoveError : ErrorResponse() {
    class NotMoved(override val cause: Throwable?) : MoveError()
}
