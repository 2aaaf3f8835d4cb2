/*
 * Moves guests into a group through GuestRepository.moveGuestsToGroup and maps the outcome to
 * ErrorResponse types. UnexpectedErrorMapper first turns thrown stream errors into
 * Failure(Unexpected). After that, every Failure passes through toErrorResponse, while a Success
 * is returned as is.
 */
package app.guest.move

import app.guest.domain.GuestRepository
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

class GuestMoverImpl(private val guestRepository: GuestRepository) : GuestMover {
    override fun moveGuests(
        guestIdList: List<Int>,
        targetId: Int
    ): Single<Result<Boolean, ErrorResponse>> = guestRepository.moveGuestsToGroup(guestIdList, targetId)
            .onErrorResumeNext(UnexpectedErrorMapper)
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
    private object UnexpectedErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {
        override fun apply(error: Throwable): Single<Failure<Unexpected>> {
            val unexpectedCustomError = Unexpected(cause = error)
            val result = Failure(unexpectedCustomError)
            return Single.just(result)
        }
    }

    private fun CustomError.toErrorResponse(): ErrorResponse {
        return when (this) {
            is NotFound, is BadRequest -> MoveError.NotMoved(this)
            is NoInternet -> ErrorResponse.NoInternet(this)
            else -> ErrorResponse.Unexpected(this)
        }
    }
}
