/*
 * Loads the RSVP request form from the repository and delivers it as the type the caller asks for.
 * RsvpErrorMapper first turns stream errors into Failure results. A Success is converted with
 * Converter's convert, and each failure has its CustomError mapped to an ErrorResponse.
 */
package app.guest.rsvp2

import io.reactivex.Single
import kotlin.reflect.KClass
import app.guest.domain.GuestRsvpRepository
import app.net.convert.Converter
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

internal class RsvpGateway(
    private val guestRsvpRepository: GuestRsvpRepository
) : RsvpSource, Converter {
    override fun <T : Any> getRequestForm(type: KClass<T>): Single<Result<T, ErrorResponse>> =
        guestRsvpRepository.getRequestForm()
            .onErrorResumeNext(RsvpErrorMapper)
            .map {
                when (it) {
                    is Success -> {
                        // A conversion exception is caught so it ends up as a Failure result
                        // rather than an error on the stream.
                        try {
                            Success(it.value.convert(type))
                        } catch (e: Exception) {
                            Failure(ErrorResponse.Unexpected(e))
                        }
                    }
                    is Failure -> Failure(it.error.toError())
                }
            }

    /**
     * BadRequest and NotFound both become RsvpError.NotFound; anything other than NoInternet falls
     * to ErrorResponse.Unexpected.
     */
    private fun CustomError.toError(): ErrorResponse =
        when (this) {
            is BadRequest,
            is NotFound -> RsvpError.NotFound(this)
            is NoInternet -> ErrorResponse.NoInternet(this)
            else -> ErrorResponse.Unexpected(this)
        }
}
