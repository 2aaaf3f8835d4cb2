/*
 * Uploads an invitation image through the invitation repository and reduces the outcome to a URL
 * string or an ErrorResponse. Stream errors are first caught by the private mapper and turned into
 * Unexpected failures, so the map step only ever sees Result values. Failures are then translated
 * by toErrorResponse.
 */
package guest.invitation2

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.io.File
import app.guest.domain.repository.InvitationRepository
import app.net.convert.Converter
import net.wellavik.core.domain.guest.domain.entities.common.UrlEntity
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class GuestImageUploaderImpl(private val invitationRepository: InvitationRepository) : GuestImageUploader, Converter {

    override fun uploadImage(imageFile: File): Single<Result<String, ErrorResponse>> {
        // onErrorResumeNext comes before map so that a thrown upload error still reaches the when
        // as a Failure, rather than ending the Single with an error.
        return invitationRepository.uploadInvitationImage(imageFile)
            .onErrorResumeNext(UploadErrorMapper)
            .map {
                // On Success, only the url of the returned UrlEntity is kept.
                when (it) {
                    is Failure -> Failure(toErrorResponse(it.error))
                    is Success -> Success(it.value.url)
                }
            }
    }

    // Turns any stream error into an Unexpected failure result.
    private object UploadErrorMapper : Function<Throwable, SingleSource<out Result<UrlEntity, CustomError>>> {
        override fun apply(exception: Throwable): Single<Failure<Unexpected>> {
            val unexpected = Unexpected(cause = exception)
            return Single.just(Failure(unexpected))
        }
    }

    /**
     * BadRequest becomes this module's UploadError, and NoInternet is wrapped as it is. Every
     * other error, including the Unexpected from the mapper, becomes ErrorResponse.Unexpected.
     */
    private fun toErrorResponse(customError: CustomError): ErrorResponse {
        return when (customError) {
            is BadRequest -> UploadError.BadRequestError(cause = customError)
            is NoInternet -> ErrorResponse.NoInternet(customError)
            else -> ErrorResponse.Unexpected(cause = customError)
        }
    }
}
