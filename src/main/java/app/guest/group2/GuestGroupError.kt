/*
 * Group-specific error response with a NotFound case carrying its cause.
 */
package app.guest.group2

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class GuestGroupError : ErrorResponse() {
    class NotFound(override val cause: Throwable?) : GuestGroupError()
}
