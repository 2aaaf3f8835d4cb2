/*
 * Invitation-specific ErrorResponse for an invitation that failed to send.
 */
package guest.invitation

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class SendError : ErrorResponse() {
    data class NotSent(override val cause: Throwable? = null) : SendError()
}
