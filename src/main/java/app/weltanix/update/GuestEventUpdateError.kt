/*
 * Error type for a failed guest event update, holding the underlying cause.
 */
package app.weltanix.update

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestEventUpdateError: ErrorResponse() {
    class GuestEventUpdateCause(override val cause: Throwable?) : GuestEventUpdateError()
}
