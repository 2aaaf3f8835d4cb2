/*
 * Invitation fetch errors, where NotFound may carry its underlying cause or none.
 */
package app.guest.invitations.fetch

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class InvitationErrorBase : ErrorResponse() {

    data class NotFound(override val cause: Throwable? = null) : InvitationErrorBase()
}
