/*
 * Gives guest list fetching its own not-found error, with an optional cause.
 */
package app.guest.rsvp.data

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class RsvpError : ErrorResponse() {
    data class NotFound(override val cause: Throwable? = null) : RsvpError()
}
