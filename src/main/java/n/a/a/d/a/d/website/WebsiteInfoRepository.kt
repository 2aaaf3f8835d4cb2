/*
 * Creates wedding website info through the RSVP repository and reshapes the outcome. Stream errors
 * become failed results, a success is converted to the caller's requested type, and each failure
 * maps onto an ErrorResponse. Unlike the guest form path, bad requests get their own error.
 */
package n.a.a.d.a.d.website

import app.guest.domain.GuestRsvpRepository
import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.inputs.WebsiteInfoInput
import net.wellavik.core.domain.guest.domain.entities.invitations.WeddingWebsiteEntity
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import kotlin.reflect.KClass

internal class WebsiteInfoRepository(private val guestRsvpRepository: GuestRsvpRepository) :
    WebsiteInfoSource,
    Converter {

    override fun <T : Any> fetchWebsiteInfo(
        input: WebsiteInfoInput,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> {
        // Placing the mapper before map means a stream error arrives as Failure(Unexpected). It
        // then ends up as WebsiteUnexpectedError, never WebsiteBadRequestError.
        return guestRsvpRepository
            .createWeddingWebsite(input)
            .onErrorResumeNext(WebsiteThrowableMapper)
            .map { result ->
                when (result) {
                    is Failure -> Failure(result.error.toErrorResponse())
                    is Success -> @Suppress("TooGenericExceptionCaught")
                    // Only Exception is caught here, so an Error thrown during conversion is not
                    // wrapped into the Result. A caught exception becomes the generic
                    // ErrorResponse.Unexpected rather than WebsiteUnexpectedError.
                    try {
                        Success(result.value.convert(type))
                    } catch (e: Exception) {
                        Failure(ErrorResponse.Unexpected(e))
                    }
                }
            }
    }

    /**
     * BadRequest and NoInternet keep distinct responses. Any other CustomError becomes
     * WebsiteUnexpectedError.
     */
    private fun CustomError.toErrorResponse() = when (this) {
        is BadRequest -> WebsiteInfoError.WebsiteBadRequestError(this)
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> WebsiteInfoError.WebsiteUnexpectedError(this)
    }

    // Turns a stream error into a failed result.
    private object WebsiteThrowableMapper :
        Function<Throwable, SingleSource<out Result<WeddingWebsiteEntity, CustomError>>> {
        override fun apply(error: Throwable) = Single.just(Failure(Unexpected(cause = error)))
    }
}
