package app.attachment.upload

import net.wellavik.libraries.base.classes.ErrorResponse

// Possible errors returned by the file upload operation.
abstract class UploadError : ErrorResponse()
{
    // Represents the errors returned by a file upload operation.
    class WrappedUploadError(override val cause: Throwable) : UploadError()
}
