/*
 * Adds guests to a list of an event through GuestEventRepository and maps the reply to
 * ErrorResponse. RangedUnexpectedErrorMapper runs before map and turns stream errors into
 * Failure(Unexpected). As a result, every failure goes through toErrorResponse, and a Success is
 * passed on as is.
 */
package app.guest.move.ranged

import app.guest.domain.repository.GuestEventRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class RangedGuestMoverImpl(private val guestEventRepository: GuestEventRepository) : RangedGuestMover {
    override fun moveGuests(
        guestIdList: List<Int>,
        listId: Int,
        eventId: Int
    ): Single<Result<Boolean, ErrorResponse>> = guestEventRepository.addGuestsToList(eventId, guestIdList, listId)
            .onErrorResumeNext(RangedUnexpectedErrorMapper)
            .map { result ->
                return@map when (result) {
                    is Success -> result
                    is Failure -> Failure(mapError(result.error))
                }
            }

    private fun mapError(error: CustomError): ErrorResponse {
        return error.toErrorResponse()
    }

    // Turns a failed stream into an Unexpected failure result
    private object RangedUnexpectedErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {
        override fun apply(exception: Throwable): Single<Failure<Unexpected>> {
            val unexpectedCustomError = Unexpected(cause = exception)
            val result = Failure(unexpectedCustomError)
            return Single.just(result)
        }
    }

    private fun CustomError.toErrorResponse(): ErrorResponse {
        return when (this) {
            is BadRequest -> RangedMoveError.NotMoved(this)
            is NoInternet -> ErrorResponse.NoInternet(this)
            else -> ErrorResponse.Unexpected(this)
        }
    }
}
