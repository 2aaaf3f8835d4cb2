/*
 * Deletes guests through GuestRepository and reports the outcome as a Result with ErrorResponse
 * errors. Single and bulk deletion share one path, and stream errors become Unexpected failures
 * before every failure is mapped.
 */
package app.guest.deleteguests

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import app.guest.domain.GuestRepository

import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class GuestDeleteRepository(private val guestRepository: GuestRepository) : GuestDeleter {
    override fun deleteGuest(guestId: Int): Single<Result<Boolean, ErrorResponse>> {
        // A single id is sent as a one-element list, so both methods reach the same repository
        // call and the same error mapping.
        return deleteGuests(listOf(guestId))
    }

    override fun deleteGuests(guestIds: List<Int>): Single<Result<Boolean, ErrorResponse>> {
        return guestRepository.deleteGuests(guestIds)
            .onErrorResumeNext(
                GuestDeleteErrorMapper
            )
            .map {
                when (it) {
                    is Success -> it
                    is Failure -> Failure(mapError(it.error))
                }
            }
    }

    // Turns any stream error into an unexpected failure result.
    private object GuestDeleteErrorMapper :
        Function<Throwable, SingleSource<Result<Boolean, CustomError>>> {
        override fun apply(t: Throwable): Single<Result<Boolean, CustomError>> {
            return Single.just(Failure(Unexpected(cause = t)))
        }
    }

    /**
     * Every CustomError, including the Unexpected made from a stream error, becomes
     * GuestDeleteThrowableError, and no error kind is kept apart here.
     */
    private fun mapError(error: CustomError): ErrorResponse {
        return when (error) {
            else -> GuestDeleteError.GuestDeleteThrowableError(error)
        }
    }
}
