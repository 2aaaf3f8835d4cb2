/*
 * RSVP error response with a NotFound case and an optional cause.
 */
package app.guest.rsvp2

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class RsvpError : ErrorResponse() {
    data class NotFound(override val cause: Throwable? = null) : RsvpError()
}
