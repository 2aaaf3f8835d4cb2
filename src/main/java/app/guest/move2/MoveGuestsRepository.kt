/*
 * Assigns guests to a table through GuestRepository and changes every error into a MoveGuestError.
 * UnexpectedErrorMapper first turns a stream error into Failure(Unexpected). map then passes
 * Success through unchanged and wraps each CustomError, so the caller always gets a Result and
 * never a Single error.
 */
package app.guest.move2

import app.guest.domain.GuestRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

internal class MoveGuestsRepository(
    private val guestRepository: GuestRepository
) : MoveGuestsApi {

    override fun moveGuests(guestIdList: List<Int>, eventId: Int, tableId: Int): Single<Result<Boolean, ErrorResponse>> {
        // The argument order differs between this method and the repository call: guest ids, then
        // event, then table.
        return guestRepository.assignGuestsToTable(guestIdList, eventId, tableId)
            .onErrorResumeNext(UnexpectedErrorMapper)
            .map {result ->
                when (result) {
                    is Success -> result
                    is Failure -> Failure(result.error.mapError())
                }
            }
    }

    // Turns a stream error into an Unexpected failure result
    private object UnexpectedErrorMapper: Function<Throwable, SingleSource<Result<Boolean, CustomError>>> {
        override fun apply(error: Throwable): Single<Result<Boolean, CustomError>> {
            return Single.just(Failure(Unexpected(cause = error)))
        }
    }

    private fun CustomError.mapError(): ErrorResponse {
        // Each CustomError kind gets the same wrapper, so telling failures apart means checking
        // cause.
        return MoveGuestError.WrappedError(this)
    }
}
