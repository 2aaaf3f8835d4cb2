/*
 * Error type reported when a task cannot be unlinked, holding an optional cause.
 */
package app.task.unlink

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class UnlinkError: ErrorResponse() {
    data class NotUnlinked(override val cause: Throwable? = null): UnlinkError() }
