/*
 * Adds guests to an event through the repository and turns every outcome into a Result whose error
 * side is an ErrorResponse. Exceptions from the repository are first converted into Failure
 * values, and then all failures pass through one mapping step. Because of this, subscribers never
 * get an onError signal for repository errors.
 */
package app.guest.event

import app.guest.domain.repository.GuestEventRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

internal class EventSourceImpl(private val guestEventRepository: GuestEventRepository) : EventSource {
    override fun addGuests(eventId: Int, guestIdList: List<Int>): Single<Result<Boolean, ErrorResponse>> =
        guestEventRepository.addGuestsToEvent(eventId, guestIdList)
            .onErrorResumeNext(EventErrorMapper())
            .map {
                when (it) {
                    is Success -> it
                    is Failure -> Failure(toErrorResponse(it.error))
                }
            }

    /**
     * NotFound and BadRequest both become EventNotFoundError, and NoInternet becomes
     * ErrorResponse.NoInternet. Anything else, including the Unexpected produced by the mapper,
     * becomes ErrorResponse.Unexpected.
     */
    private fun toErrorResponse(error: CustomError): ErrorResponse {
        return when (error) {
            is NotFound,
            is BadRequest -> EventError.EventNotFoundError(error)
            is NoInternet -> ErrorResponse.NoInternet(error)
            else -> ErrorResponse.Unexpected(error)
        }
    }

    /**
     * Turns a thrown error into a Failure(Unexpected) item so that the map step handles it like
     * any other failure.
     */
    private class EventErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {
        override fun apply(error: Throwable): Single<Failure<Unexpected>> {
            return Single.just(Failure(Unexpected(cause = error)))
        }
    }
}
