/*
 * RSVP-specific error response that wraps the underlying cause of a failure.
 */
package app.guest.rsvp

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class RsvpError : ErrorResponse() {
    class RsvpNotFoundError(override val cause: Throwable?) : RsvpError()
}
