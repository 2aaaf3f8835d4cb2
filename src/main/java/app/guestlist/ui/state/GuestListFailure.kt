/*
 * Failure cases for the guest list, each an ErrorResponse: a wrapped throwable, a message-option
 * failure, and one shared unknown failure.
 */
package app.guestlist.ui.state

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions

sealed class GuestListFailure : ErrorResponse() {
    class ThrowableFailure(override val cause: Throwable? = null) : GuestListFailure()

    // The option is accepted but not kept.
    class OptionFailure(options: MessageOptions?) : GuestListFailure()
    object UnknownFailure : GuestListFailure()
}
