/*
 * Sealed error type for confirmation; NotConfirmed holds an optional cause, null by default.
 */
package n.a.a.d.a.d.guestconfirm

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class ConfirmationError : ErrorResponse() {
    data class NotConfirmed(override val cause: Throwable? = null) : ConfirmationError()
}
