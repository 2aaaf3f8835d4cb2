/*
 * Error results for invitation screens; CauseError may carry an underlying throwable.
 */
package app.guestlist.error

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class InvitationError: ErrorResponse() {
    class CauseError(override val cause: Throwable? = null): InvitationError()
}
