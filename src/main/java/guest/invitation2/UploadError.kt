/*
 * Upload-specific error type whose only case is a bad-request failure with its cause.
 */
package guest.invitation2

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class UploadError : ErrorResponse() {
    class BadRequestError(override val cause: Throwable?) : UploadError()
}
