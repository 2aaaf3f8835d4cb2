/*
 * Sealed set of ErrorResponse kinds for invitation work, each holding an optional Throwable cause,
 * so a handler can branch on the failure type and still reach the underlying exception.
 */
package guestlist.invitation.state

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * ServerFailure, NetworkFailure and TimeoutFailure have no default, so callers must pass a cause
 * explicitly, though null is still allowed; every other subclass defaults its cause to null.
 */
sealed class InvitationFailure : ErrorResponse() {
    class UnknownFailure(override val cause: Throwable? = null) : InvitationFailure()
    class ServerFailure(override val cause: Throwable?) : InvitationFailure()
    class ValidationFailure(override val cause: Throwable? = null) : InvitationFailure()
    class NetworkFailure(override val cause: Throwable?) : InvitationFailure()
    class AuthFailure(override val cause: Throwable? = null) : InvitationFailure()
    class DecodeFailure(override val cause: Throwable? = null) : InvitationFailure()
    class ParseFailure(override val cause: Throwable? = null) : InvitationFailure()
    class StorageFailure(override val cause: Throwable? = null) : InvitationFailure()
    class IoFailure(override val cause: Throwable? = null) : InvitationFailure()
    class TimeoutFailure(override val cause: Throwable?) : InvitationFailure()
    class CacheFailure(override val cause: Throwable? = null) : InvitationFailure()
}
