/*
 * Failure type for adding guests to an event list rejected with BadRequest; its cause defaults to
 * null.
 */
package app.guest.move.ranged

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class RangedMoveError : ErrorResponse() {
    data class NotMoved(override val cause: Throwable? = null) : RangedMoveError()
}
