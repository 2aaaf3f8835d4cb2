/*
 * Gives table creation one error type that wraps whatever caused it.
 */
package app.guest.table.data

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class TableError : ErrorResponse() {
    class WrappedCause(override val cause: Throwable) : TableError()
}
