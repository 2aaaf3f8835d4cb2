/*
 * Wraps the cause of a failed group lookup as an ErrorResponse.
 */
package app.guest.group.get

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GetGroupError : ErrorResponse() {

    class ThrowableError(override val cause: Throwable) : GetGroupError()
}
