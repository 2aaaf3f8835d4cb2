/*
 * Error type for failed guest unlinks, whose cause defaults to null.
 */
package guest.unlink

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class UnlinkError : ErrorResponse() {
    data class NotUnlinked(override val cause: Throwable? = null) : UnlinkError()
}
