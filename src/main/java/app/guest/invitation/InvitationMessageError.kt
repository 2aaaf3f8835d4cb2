/*
 * Defines the failure reported when an invitation message could not be sent.
 */
package app.guest.invitation

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class InvitationMessageError : ErrorResponse() {
    data class NotSent(override val cause: Throwable? = null) : InvitationMessageError()
}
