/*
 * Guest event errors; its one case, GuestEventUnexpectedError, holds a non-null cause.
 */
package n.a.a.d.a.d.weltanix

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestEventError : ErrorResponse() {
    class GuestEventUnexpectedError(override val cause: Throwable) : GuestEventError()
}
