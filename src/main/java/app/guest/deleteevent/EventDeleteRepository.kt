/*
 * Deletes a list through GuestEventRepository and reports the outcome as a Result with
 * ErrorResponse errors. Stream errors are first replaced by an Unexpected failure, then every
 * Failure passes through mapError, so callers get failures as values rather than as stream errors.
 */
package app.guest.deleteevent

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import app.guest.domain.repository.GuestEventRepository

import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class EventDeleteRepository(private val eventRepository: GuestEventRepository) : EventDeleter {
    override fun deleteEvent(
        eventId: Int,
        listId: Int
    ): Single<Result<Boolean, ErrorResponse>> {
        return eventRepository.deleteList(
            eventId = eventId,
            listId = listId
        ).onErrorResumeNext(EventDeleteErrorMapper)
            .map {
                // A thrown error reaches this point as Failure(Unexpected), which falls to the
                // last branch of mapError and becomes ErrorResponse.Unexpected.
                when (it) {
                    is Success -> it
                    is Failure -> Failure(mapError(it.error))
                }
            }
    }

    // Turns any stream error into an unexpected failure result.
    private object EventDeleteErrorMapper :
        Function<Throwable, SingleSource<Result<Boolean, CustomError>>> {
        override fun apply(t: Throwable): Single<Result<Boolean, CustomError>> {
            return Single.just(Failure(Unexpected(cause = t)))
        }
    }

    private fun mapError(error: CustomError): ErrorResponse {
        // NotFound and BadRequest share one deletion-specific error, NoInternet keeps its own
        // kind, and any other error, including Unexpected, becomes ErrorResponse.Unexpected.
        return when (error) {
            is NotFound,
            is BadRequest -> DeleteEventError.DeleteEventThrowableError(error)
            is NoInternet -> ErrorResponse.NoInternet(error)
            else -> ErrorResponse.Unexpected(error)
        }
    }
}
