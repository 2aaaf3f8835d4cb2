/*
 * Error kinds for an invitation template that could not be stored.
 */
package guest.invitationtemplate

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class InvitationTemplateError : ErrorResponse() {
    data class NotSaved(override val cause: Throwable? = null) : InvitationTemplateError()
}
