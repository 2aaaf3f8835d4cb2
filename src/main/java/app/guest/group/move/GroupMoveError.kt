/*
 * Failure returned when a group edit fails with NotFound or BadRequest.
 */
package app.guest.group.move

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GroupMoveError : ErrorResponse() {
    class GroupNotMoved(override val cause: Throwable?) : GroupMoveError()
}
