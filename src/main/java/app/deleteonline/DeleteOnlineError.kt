/*
 * Error reported when deleting a task through the cancel call fails.
 */
package app.deleteonline

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class DeleteOnlineError: ErrorResponse() {
    data class NotDeleted(override val cause: Throwable? = null): DeleteOnlineError()
}
