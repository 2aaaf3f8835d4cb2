/*
 * Error type for a failed guest event delete, holding the underlying cause.
 */
package app.weltanix.delete

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestEventDeleteError: ErrorResponse() {
    class GuestEventDeleteCause(override val cause: Throwable?) : GuestEventDeleteError()
}
