/*
 * Ignores guest events through GuestRepository.ignoreGuests and reports the outcome as a Single of
 * Result. A single id is wrapped in a one-element list and takes the batch path. Stream errors
 * become Unexpected failures, and failures are remapped: NoInternet stays a no-internet response
 * and the rest become NotIgnored.
 */
package app.weltanix.ignore

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import app.guest.domain.GuestRepository

import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class GuestIgnoreUseCase(private val guestRepository: GuestRepository) : GuestEventIgnorer {

    override fun ignoreGuestEvent(idTravel: Int): Single<Result<Boolean, ErrorResponse>> {
        val listOfIds = listOf(idTravel)
        return ignoreGuestIds(listOfIds)
    }


    // Turns any stream error into an unexpected failure result.
    private companion object UnexpectedIgnoreMapper : Function<Throwable, SingleSource<Failure<Unexpected>>> {

        override fun apply(t: Throwable): Single<Failure<Unexpected>> {
            return Single.just(Failure(Unexpected(cause = t)))
        }
    }

    /**
     * Any error other than NoInternet collapses into NotIgnored, keeping the original error as its
     * cause.
     */
    private fun toErrorResponse(e: CustomError): ErrorResponse = when (e) {
        is NoInternet -> ErrorResponse.NoInternet(cause = e)
        else -> GuestIgnoreError.NotIgnored(cause = e)
    }


    fun ignoreGuestIds(idsGuest: List<Int>):
            Single<Result<Boolean, ErrorResponse>> {
        return guestRepository.ignoreGuests(idsGuest)
            .onErrorResumeNext(UnexpectedIgnoreMapper)
            .map {
                // Success passes through unchanged; only failures are translated, so callers
                // receive ErrorResponse types.
                when (it) {
                    is Success -> it
                    is Failure -> Failure(toErrorResponse(it.error))
                }
            }
    }


}
