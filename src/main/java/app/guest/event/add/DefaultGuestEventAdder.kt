/*
 * Creates a guest event through the repository and reshapes its outcome for callers. Errors thrown
 * by the repository stream become Unexpected failures through UnexpectedErrorMapper. Each
 * failure's CustomError is then mapped to an ErrorResponse, with NotFound and BadRequest kept
 * apart as AddEventError.ThrowableError and NoInternet as its own case.
 */
package app.guest.event.add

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

class DefaultGuestEventAdder(private val guestEventRepository: GuestEventRepository) : GuestEventAdder {

    // Turns any stream error into an unexpected failure result.
    private object UnexpectedErrorMapper : Function<Throwable, SingleSource<out Result<Int, CustomError>>> {

        /**
         * Resuming with a Failure instead of the error means the Single emits a result, so the map
         * below also sees thrown errors and sends them through toErrorResponse.
         */
        override fun apply(error: Throwable): Single<Failure<Unexpected>> =
            Single.just(Failure(Unexpected(cause = error)))
    }

    override fun addEvent(title: String, confLogStatus: Boolean, suppressImport: Boolean): Single<Result<Int, ErrorResponse>> =
        guestEventRepository.createEvent(title, confLogStatus, suppressImport)
            .onErrorResumeNext(UnexpectedErrorMapper)
            .map { result ->
                when (result) {
                    is Success -> result
                    is Failure -> Failure(result.error.toErrorResponse())
                }
            }

    /**
     * For example, a BadRequest from the repository reaches the caller as
     * Failure(AddEventError.ThrowableError(badRequest)); any CustomError not listed falls to
     * ErrorResponse.Unexpected.
     */
    private fun CustomError.toErrorResponse(): ErrorResponse = when (this) {
        is NotFound, is BadRequest -> AddEventError.ThrowableError(this)
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> ErrorResponse.Unexpected(this)
    }
}
