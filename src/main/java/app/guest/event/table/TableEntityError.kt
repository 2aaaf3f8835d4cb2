/*
 * Error type that wraps a failed table edit or conversion, keeping the cause.
 */
package app.guest.event.table

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class TableEntityError : ErrorResponse() {
    class WrappedError(override val cause: Throwable) : TableEntityError()
}
