/*
 * Fetches one event's detail and hands it back converted into a type the caller picks.
 * onErrorResumeNext sits before map, so a repository stream error turns into Failure(Unexpected)
 * and is then mapped like any other CustomError. Conversion happens inside map with its own try.
 * toErrorResponse narrows the repository error to a NotFound, NoInternet or Unexpected response.
 */
package app.guest.event3

import app.guest.domain.repository.GuestEventRepository
import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.event.EventDetailEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import kotlin.reflect.KClass

/**
 * Converter supplies the convert call used on the fetched entity.
 */
class GuestEventGatewayImpl(
    private val guestEventRepository: GuestEventRepository
) : GuestEventGateway, Converter {

    override fun <T : Any> getEventDetail(
        eventId: Int,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> =
        guestEventRepository.getEventDetail(eventId)
            .onErrorResumeNext(EventDetailErrorMapper)
            .map { result ->
                when (result) {
                    is Success -> try {
                        // A conversion exception is caught here, so the Single still succeeds and
                        // carries an Unexpected failure.
                        Success(result.value.convert(type))
                    } catch (e: Exception) {
                        // Only Exception is caught. An Error thrown by convert escapes map and
                        // reaches the subscriber as a stream error, because the recovery operator
                        // sits upstream.
                        Failure(
                            ErrorResponse.Unexpected(
                                e
                            )
                        )
                    }

                    is Failure -> Failure(toErrorResponse(result.error))
                }
            }

    // Turns a stream error into an unexpected failure result
    private object EventDetailErrorMapper : Function<Throwable, SingleSource<out Result<EventDetailEntity, CustomError>>> {
        /**
         * The wrapped Unexpected later takes the else branch of toErrorResponse, so the caller
         * gets ErrorResponse.Unexpected whose cause is that Unexpected.
         */
        override fun apply(error: Throwable): Single<out Failure<Unexpected>> =
            Single.just(Failure(Unexpected(cause = error)))
    }

    /**
     * Only NotFound and NoInternet keep a specific meaning; every other CustomError becomes
     * Unexpected.
     */
    private fun toErrorResponse(e: CustomError): ErrorResponse {
        // For example, NotFound becomes EventNotFound with the NotFound as its cause.
        return when (e) {
            is NotFound -> GuestEventError.EventNotFound(e)
            is NoInternet -> ErrorResponse.NoInternet(e)
            else -> ErrorResponse.Unexpected(e)
        }
    }

}
