/*
 * Fetches tracking info as JSON from GuestEventRepository and converts it through Converter to a
 * type the caller chooses. Stream errors become Unexpected failures, repository failures go
 * through mapError, and conversion exceptions become ErrorResponse.Unexpected, so every case the
 * code catches arrives as a Result.
 */
package app.guest.event2

import com.google.gson.JsonElement

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlin.reflect.KClass

import app.net.convert.Converter
import app.guest.domain.repository.GuestEventRepository

import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class EventReadRepository(private val eventRepository: GuestEventRepository) : EventReader,
    Converter {

    // Turns any stream error into an unexpected failure result.
    private object EventJsonErrorMapper :
        Function<Throwable, SingleSource<Result<JsonElement, CustomError>>> {
        override fun apply(t: Throwable): Single<Result<JsonElement, CustomError>> {
            return Single.just(Failure(Unexpected(cause = t)))
        }
    }

    /**
     * Only NotFound gets the event-read error. NoInternet keeps its kind, and anything else, such
     * as the Unexpected made from a stream error, becomes ErrorResponse.Unexpected.
     */
    private fun mapError(error: CustomError): ErrorResponse {
        return when (error) {
            is NotFound -> EventReadError.EventReadThrowableError(error)
            is NoInternet -> ErrorResponse.NoInternet(error)
            else -> ErrorResponse.Unexpected(error)
        }
    }

    /**
     * onErrorResumeNext sits before map, so it covers errors from getTrackingInfo only and not
     * errors from the conversion.
     */
    override fun <T : Any> readEvent(type: KClass<T>): Single<Result<T, ErrorResponse>> =
        eventRepository.getTrackingInfo()
            .onErrorResumeNext(EventJsonErrorMapper)
            .map {
                when (it) {
                    is Success -> Success(try {
                        // The JsonElement is converted to type. An Exception here returns a
                        // Failure from the map lambda early, which skips the Success wrapper.
                        it.value.convert<JsonElement, T>(type)
                    } catch (e: Exception) {
                        return@map Failure(ErrorResponse.Unexpected(e))
                    })
                    is Failure -> Failure(mapError(it.error))
                }
            }
}
