/*
 * Deletes one menu item of an event through the repository and reshapes the outcome for callers. A
 * stream error is first turned into an Unexpected failure, so the Single ends with a Result rather
 * than an error. Every failure then goes through toErrorResponse.
 */
package app.weltanix.delete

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

class GuestEventDeleteUseCase(private val guestEventRepository: GuestEventRepository) : GuestEventDeleter {

    override fun deleteGuestEvent(eventId: Int, menuItemId: Int):
            Single<Result<Boolean, ErrorResponse>> {
        return guestEventRepository
            .deleteMenuItem(eventId = eventId, menuItemId = menuItemId)
            .onErrorResumeNext(UnexpectedErrorMapper)
            .map {
                // Successes pass on as they are; only failures are rewritten.
                when (it) {
                    is Success -> it
                    is Failure -> Failure(toErrorResponse(it.error))
                }
            }
    }

    // Turns any stream error into an unexpected failure result.
    private companion object UnexpectedErrorMapper : Function<Throwable, SingleSource<Failure<Unexpected>>> {

        /**
         * The Failure built here reaches the map below like any repository failure, so it too goes
         * through toErrorResponse.
         */
        override fun apply(t: Throwable): Single<Failure<Unexpected>> {
            return Single.just(Failure(Unexpected(cause = t)))
        }
    }

    /**
     * NotFound and BadRequest become GuestEventDeleteCause with the original error as cause.
     * NoInternet becomes ErrorResponse.NoInternet, and any other error becomes
     * ErrorResponse.Unexpected.
     */
    private fun toErrorResponse(e: CustomError): ErrorResponse {
        return when (e) {
            is NotFound, is BadRequest -> GuestEventDeleteError.GuestEventDeleteCause(cause = e)
            is NoInternet -> ErrorResponse.NoInternet(cause = e)
            else -> ErrorResponse.Unexpected(cause = e)
        }
    }

}
