/*
 * Adds a guest email to a guest list through the repository and folds every outcome into a Result
 * with an ErrorResponse error. Repository exceptions are caught first and emitted as Failure
 * values. That way the mapping step alone decides which error the caller receives.
 */
package app.guest.rsvp

import app.guest.domain.GuestRsvpRepository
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

internal class RsvpSourceImpl(private val guestRsvpRepository: GuestRsvpRepository) : RsvpSource {
    override fun addGuest(guestListId: Int, email: String): Single<Result<Boolean, ErrorResponse>> =
        guestRsvpRepository.addGuestEmail(guestListId, email)
            .onErrorResumeNext(RsvpErrorMapper())
            .map {
                when (it) {
                    is Success -> it
                    is Failure -> Failure(toErrorResponse(it.error))
                }
            }

    /**
     * For example, a NotFound or BadRequest from the repository yields RsvpNotFoundError, and
     * NoInternet maps to ErrorResponse.NoInternet. All other errors become
     * ErrorResponse.Unexpected.
     */
    private fun toErrorResponse(error: CustomError): ErrorResponse {
        return when (error) {
            is NotFound,
            is BadRequest -> RsvpError.RsvpNotFoundError(error)
            is NoInternet -> ErrorResponse.NoInternet(error)
            else -> ErrorResponse.Unexpected(error)
        }
    }

    /**
     * Emits Failure(Unexpected) in place of an error signal, and that failure later maps to
     * ErrorResponse.Unexpected.
     */
    private class RsvpErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {
        override fun apply(error: Throwable): Single<Failure<Unexpected>> {
            return Single.just(Failure(Unexpected(cause = error)))
        }
    }
}
