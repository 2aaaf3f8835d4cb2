/*
 * Wraps a Throwable in an ErrorResponse subtype whose cause is that same Throwable, for
 * table-listing failures.
 */
package app.guest.tables

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestTableError : ErrorResponse() {
    class GuestTableThrowableError(@JvmField val error: Throwable) : GuestTableError() {
        override val cause: Throwable
            get() = error
    }
}
