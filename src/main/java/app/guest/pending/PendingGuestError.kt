/*
 * Pending-guest error response with a NotFound case and an optional cause.
 */
package app.guest.pending

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class PendingGuestError : ErrorResponse() {
    data class NotFound(override val cause: Throwable? = null) : PendingGuestError()
}
