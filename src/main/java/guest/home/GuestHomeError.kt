/*
 * Error kinds that loading the guest home data can report.
 */
package guest.home

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestHomeError : ErrorResponse() {
    class ExceptionError(override val cause: Throwable?) : GuestHomeError()
}
