/*
 * Removes guests from an event through GuestEventRepository and changes every error into a
 * RemoveGuestError. UnexpectedErrorMapper first turns stream errors into Failure(Unexpected). map
 * then passes Success through unchanged and wraps each CustomError. Because of this, the returned
 * Single does not error out for failures raised upstream.
 */
package app.guest.event.remove

import app.guest.domain.repository.GuestEventRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

internal class GuestRemovalRepository(
    private val guestEventRepository: GuestEventRepository
) : GuestRemovalApi {

    override fun removeGuests(eventId: Int, guestIdList: List<Int>): Single<Result<Boolean, ErrorResponse>> {
        // guestIdList goes to the repository unchanged, so this code does nothing special for an
        // empty list or duplicate ids.
        return guestEventRepository.removeGuests(eventId, guestIdList)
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
        // Every CustomError kind is wrapped the same way, so callers can only tell NoInternet from
        // NotFound by looking at cause.
        return RemoveGuestError.WrappedError(this)
    }
}
