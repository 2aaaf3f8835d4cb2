/*
 * Error types for the invitation screen; two carry a required cause, and two have an optional
 * cause.
 */
package guestlist.invitation.message.model

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class MessageError : ErrorResponse(){

    class ThrowableError(override val cause: Throwable) : MessageError()
    class NestedThrowableError(override val cause: Throwable) : MessageError()
    /**
     * The presenter's validate creates this and WrappedThrowableError without a cause, to report
     * invalid input.
     */
    class ChainedThrowableError(override val cause: Throwable? = null) : MessageError()
    class WrappedThrowableError(override val cause: Throwable? = null) : MessageError()
}
