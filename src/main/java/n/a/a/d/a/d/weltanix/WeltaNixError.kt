package n.a.a.d.a.d.weltanix

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * Guest-event failures; each keeps the underlying error as its cause.
 */
sealed class WeltaNixError : ErrorResponse() {
    class WeltaNixUnexpectedError(override val cause: Throwable) : WeltaNixError()
}
