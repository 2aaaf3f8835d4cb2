/*
 * Loads an event's form from the repository and converts it, through Converter's convert, into the
 * class the caller asks for. Stream errors are first turned into an Unexpected failure, so the
 * Single ends with a Result. A conversion that throws becomes ErrorResponse.Unexpected, and
 * repository failures are mapped by toErrorResponse.
 */
package guest.event

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import app.guest.domain.repository.GuestEventRepository
import app.net.convert.Converter
import net.wellavik.core.domain.guest.domain.entities.event.EventFormEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class GuestEventFetcherImpl(private val guestEventRepository: GuestEventRepository) : GuestEventFetcher, Converter {

    override fun <T : Any> fetchEvent(eventId: Int, type: KClass<T>): Single<Result<T, ErrorResponse>> {
        return guestEventRepository.getEventForm(eventId)
            .onErrorResumeNext(EventFormErrorMapper)
            .map {
                when (it) {
                    is Success -> {
                        // Only the conversion is guarded. If convert throws an Exception, the
                        // Single still succeeds, carrying a Failure instead of an error.
                        try {
                            val event = it.value.convert(type)
                            Success(event)
                        } catch (e: Exception) {
                            Failure(ErrorResponse.Unexpected(cause = e))
                        }
                    }
                    is Failure -> Failure(toErrorResponse(it.error))
                }
            }
    }

    // Turns any stream error into an Unexpected failure result.
    private object EventFormErrorMapper : Function<Throwable, SingleSource<out Result<EventFormEntity, CustomError>>> {
        /**
         * The out-projected SingleSource type lets this Single of Failure<Unexpected> stand in for
         * the stream's Result type. Its failure then goes through toErrorResponse.
         */
        override fun apply(error: Throwable): Single<Failure<Unexpected>> {
            return Single.just(Failure(Unexpected(cause = error)))
        }
    }

    /**
     * Only NotFound gets its own error here, EventError.NotFoundError. BadRequest falls to
     * ErrorResponse.Unexpected, unlike in the guest event use cases.
     */
    private fun toErrorResponse(customError: CustomError): ErrorResponse {
        return when (customError) {
            is NotFound -> EventError.NotFoundError(cause = customError)
            is NoInternet -> ErrorResponse.NoInternet(customError)
            else -> ErrorResponse.Unexpected(cause = customError)
        }
    }
}
