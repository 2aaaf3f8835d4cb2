/*
 * Removes a table of an event through the repository, passing guestId as the table id. A stream
 * error becomes an Unexpected failure, and every failure is then wrapped as GuestEventRemoveCause.
 */
package app.weltanix.remove

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import app.guest.domain.repository.GuestEventRepository

import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class GuestEventRemoveUseCase(private val guestEventRepository: GuestEventRepository) :
    GuestEventRemover {
    override fun removeGuestEvent(eventId: Int, guestId: Int):
            Single<Result<Boolean, ErrorResponse>> {
        return guestEventRepository
            .deleteTable(eventId = eventId, tableId = guestId)
            .onErrorResumeNext(UnexpectedRemoveMapper)
            .map {
                when (it) {
                    is Success -> it
                    is Failure -> Failure(toErrorResponse(it.error))
                }
            }
    }

    // Turns any stream error into an unexpected failure result.
    private companion object UnexpectedRemoveMapper : Function<Throwable, SingleSource<Failure<Unexpected>>> {

        /**
         * This Failure also goes through toErrorResponse in the map, so a thrown error ends as
         * GuestEventRemoveCause too.
         */
        override fun apply(t: Throwable): Single<Failure<Unexpected>> {
            return Single.just(Failure(Unexpected(cause = t)))
        }
    }

    /**
     * Every error kind, NoInternet included, becomes GuestEventRemoveCause. Unlike the delete and
     * update use cases, callers here cannot tell a missing connection from other failures.
     */
    private fun toErrorResponse(e: CustomError): ErrorResponse {
        return GuestEventRemoveError.GuestEventRemoveCause(cause = e)
    }

}
