/*
 * Confirmation-specific ErrorResponse, used when the confirmation preference is not found.
 */
package guest.confirmation

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class ConfirmationError : ErrorResponse() {
    class NotFound(override val cause: Throwable) : ConfirmationError()
}
