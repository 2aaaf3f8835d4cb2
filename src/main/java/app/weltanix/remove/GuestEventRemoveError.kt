/*
 * Error type for a failed guest event remove, holding the underlying cause.
 */
package app.weltanix.remove

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestEventRemoveError : ErrorResponse() {
    class GuestEventRemoveCause(override val cause: Throwable?) : GuestEventRemoveError()
}
