/*
 * Error reported when deleting a task through the archive call fails.
 */
package app.delete

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class DeleteError : ErrorResponse() {
    data class NotDeleted(override val cause: Throwable? = null) : DeleteError()
}
