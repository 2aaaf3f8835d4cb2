/*
 * Confirms guests through the guest repository and reports the outcome as a Result rather than as
 * a stream error. An exception from the repository's Single is replaced by an Unexpected failure.
 * After that, every failure passes through mapError, and a success is returned unchanged with its
 * Boolean.
 */
package n.a.a.d.a.d.guestconfirm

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

internal class GuestConfirmerImpl(
    private val guestRepository: GuestRepository,
) : GuestConfirmer {

    /**
     * Delegates to the batch call with a one-element list, so a single confirmation gets exactly
     * the same error mapping. For example, id 7 is sent as [7].
     */
    override fun confirmGuest(guestId: Int): Single<Result<Boolean, ErrorResponse>> =
        confirmGuests(listOf(guestId))

    override fun confirmGuests(guestIds: List<Int>): Single<Result<Boolean, ErrorResponse>> =
        guestRepository.confirmGuests(guestIds)
            .onErrorResumeNext(ExceptionToFailure.instance)
            .map { result ->
                when (result) {
                    is Failure -> Failure(result.error.mapError())
                    is Success -> result
                }
            }

    /**
     * Only NoInternet keeps its own meaning. Every other CustomError is reported as NotConfirmed,
     * with the original error as its cause.
     */
    private fun CustomError.mapError(): ErrorResponse =
        when (this) {
            is NoInternet -> ErrorResponse.NoInternet(this)
            else -> ConfirmationError.NotConfirmed(cause = this)
        }

    // Turns an upstream exception into a failed result
    private class ExceptionToFailure : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {

        /**
         * Wraps any throwable in Unexpected and emits it as a value, so the map step handles it
         * like any repository failure.
         */
        override fun apply(exception: Throwable): Single<Failure<Unexpected>> =
            Single.just(Failure(Unexpected(cause = exception)))

        companion object {

            val instance = ExceptionToFailure()
        }
    }
}
