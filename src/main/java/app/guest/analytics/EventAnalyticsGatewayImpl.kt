/*
 * Loads an event's analytics from the guest event repository and converts the value to the
 * requested type. Stream errors are first turned into Failure values, and each Failure's
 * CustomError is then mapped to an ErrorResponse. Conversion exceptions become Unexpected
 * failures. Callers therefore read outcomes from the Result rather than from Single errors.
 */
package app.guest.analytics

import app.guest.domain.repository.GuestEventRepository
import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.event.EventAnalyticsEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import kotlin.reflect.KClass

class EventAnalyticsGatewayImpl(
    private val guestEventRepository: GuestEventRepository
) : EventAnalyticsGateway, Converter {
    override fun <T : Any> getEventAnalytics(
        eventId: Int,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> {
        // Error recovery comes before map, so a thrown stream error also reaches the Failure
        // branch below as a Failure value.
        return guestEventRepository.getEventAnalytics(eventId)
            .onErrorResumeNext(AnalyticsErrorMapper)
            .map { result ->
                when (result) {
                    is Success -> try {
                        // A conversion exception is caught here and reported as an Unexpected
                        // failure instead of failing the Single.
                        Success(result.value.convert(type))
                    } catch (e: Exception) {
                        Failure(
                            ErrorResponse.Unexpected(e)
                        )
                    }
                    is Failure -> Failure(toErrorResponse(result.error))
                }
            }
    }

    // Turns a stream error into an unexpected failure result
    private object AnalyticsErrorMapper : Function<Throwable, SingleSource<out Result<EventAnalyticsEntity, CustomError>>> {
        override fun apply(error: Throwable): Single<out Failure<Unexpected>> =
            Single.just(Failure(Unexpected(cause = error)))
    }

    /**
     * NotFound becomes the analytics-specific AnalyticsNotFound and NoInternet keeps its meaning.
     * Any other CustomError becomes ErrorResponse.Unexpected, with the original error as its
     * cause.
     */
    private fun toErrorResponse(e: CustomError): ErrorResponse {
        return when (e) {
            is NotFound -> EventAnalyticsError.AnalyticsNotFound(e)
            is NoInternet -> ErrorResponse.NoInternet(e)
            else -> ErrorResponse.Unexpected(e)
        }
    }
}
