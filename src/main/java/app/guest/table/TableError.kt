/*
 * Table error response whose cause defaults to null when none is given.
 */
package app.guest.table

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class TableError : ErrorResponse() {
    data class NotFound(override val cause: Throwable? = null) : TableError()
}
