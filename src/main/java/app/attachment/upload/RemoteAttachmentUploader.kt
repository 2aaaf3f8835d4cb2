package app.attachment.upload

import app.net.convert.Converter
import conversation.repository.ConversationFileUploader
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Progression
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

// Implements the attachment upload operations interacting with the attached files remote repository.
class RemoteAttachmentUploader(private val attachmentRepository: ConversationFileUploader): AttachmentUploader, Converter
{
    // Maps any Throwable emitted by the upload chain to an 'Unexpected' failure result.
    private object UnexpectedUploadErrorMapper : Function<Throwable,Result<Progression, CustomError>>
    {
        /**
         * onErrorReturn emits this Failure and then completes, so no further progress follows a
         * thrown error. It becomes Unexpected and so reaches callers as ErrorResponse.Unexpected,
         * not WrappedUploadError.
         */
        override fun apply(exception: Throwable): Failure<Unexpected> = Failure(Unexpected(cause = exception))
    }

    // Maps the 'CustomError' emitted by the repository to the _ErrorResponse_ exposed to the upper layers.
    private fun toErrorResponse(e: CustomError): ErrorResponse =
        when(e)
        {
            is BadRequest, is NoInternet -> UploadError.WrappedUploadError(e)
            else -> ErrorResponse.Unexpected(e)
        }

    // Success items pass through unchanged, so each Progression reaches the caller as emitted by
    // the repository.
    override fun upload(attachment: File): Observable<Result<Progression, ErrorResponse>>
    {
        // Errors are turned into Failure before map, so thrown errors also go through
        // toErrorResponse like failures the repository emits itself.
        return attachmentRepository
            .uploadFile(attachment)
            .onErrorReturn(UnexpectedUploadErrorMapper)
            .map{result ->
                when(result)
                {
                    is Success -> result
                    is Failure -> Failure(toErrorResponse(result.error))
                }
            }
    }

}
