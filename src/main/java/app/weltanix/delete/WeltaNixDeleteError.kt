package app.weltanix.delete

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * Carries the failure that made a guest event deletion fail; cause may be null.
 */
sealed class WeltaNixDeleteError: ErrorResponse() {
    class WeltaNixDeleteCause(override val cause: Throwable?) : WeltaNixDeleteError()
}
