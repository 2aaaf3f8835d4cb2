package app.weltanix.remove

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * Wraps any failure from removing a guest from an event.
 */
sealed class WeltaNixRemoveError : ErrorResponse() {
    class WeltaNixRemoveCause(override val cause: Throwable?) : WeltaNixRemoveError()
}
