/*
 * Loads the guest event form data as JSON and converts it to the class the caller asks for.
 * UnexpectedEventErrorMapper turns repository stream errors into Unexpected failures. A successful
 * JsonElement is converted with the Converter's convert. A failed CustomError is mapped to an
 * ErrorResponse, with NotFound kept as GetEventError.ThrowableError.
 */
package app.guest.event.get

import app.net.convert.Converter
import app.guest.domain.repository.GuestEventRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import com.google.gson.JsonElement

// Turns any stream error into an unexpected failure result.
private object UnexpectedEventErrorMapper : Function<Throwable, SingleSource<out Result<JsonElement, CustomError>>> {

    /**
     * Resuming with a Failure keeps errors from reaching the subscriber as stream errors; they
     * pass through toErrorResponse like any other failure.
     */
    override fun apply(error: Throwable): Single<Failure<Unexpected>> =
        Single.just(Failure(Unexpected(cause = error)))
}

class DefaultGuestEventGetter(private val guestEventRepository: GuestEventRepository) :
    GuestEventGetter,
    Converter {

    override fun <T : Any> getEvent(type: KClass<T>): Single<Result<T, ErrorResponse>> =
        guestEventRepository.getEventFormData()
            .onErrorResumeNext(UnexpectedEventErrorMapper)
            .map { result ->
                when (result) {
                    is Success<JsonElement> -> try {
                        // Any Exception that the conversion throws becomes
                        // Failure(ErrorResponse.Unexpected) here instead of erroring the stream.
                        Success(result.value.convert(type))
                    } catch (exception: Exception) {
                        Failure(ErrorResponse.Unexpected(exception))
                    }
                    is Failure -> Failure(result.error.toErrorResponse())
                }
            }

    /**
     * BadRequest is not matched here, so it ends as ErrorResponse.Unexpected along with every
     * other unlisted CustomError.
     */
    private fun CustomError.toErrorResponse(): ErrorResponse = when (this) {
        is NotFound -> GetEventError.ThrowableError(this)
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> ErrorResponse.Unexpected(this)
    }
}
