package obvabex.state

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * All possible errors that can occur in a obvabex screen
 */
sealed class ObvabexError : ErrorResponse() {
    /**
     * Exposes the wrapped throwable as cause; it may be null.
     */
    class ServerError(val error: Throwable?) : ObvabexError() {
        override val cause: Throwable? get() = error
    }
    /**
     * Same null-allowed cause wrapping as ServerError.
     */
    class ConnectionError(val error: Throwable?) : ObvabexError() {
        override val cause: Throwable? get() = error
    }
}
