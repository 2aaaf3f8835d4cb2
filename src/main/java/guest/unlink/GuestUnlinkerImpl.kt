/*
 * Unlinks guests from an event through the guest repository and maps the outcome onto
 * ErrorResponse types. The single-guest call delegates to the list call, so both share one path.
 * Stream errors become Unexpected failures through the private mapper, and then map leaves Success
 * untouched and converts Failure through toErrorResponse.
 */
package guest.unlink

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.guest.domain.GuestRepository
import app.net.convert.Converter
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class GuestUnlinkerImpl(private val guestRepository: GuestRepository) : GuestUnlinker, Converter {

    /**
     * Wraps the id in a one-element list, so a single unlink uses the same repository request as a
     * batch.
     */
    override fun unlink(guestId: Int, eventId: Int): Single<Result<Boolean, ErrorResponse>> {
        return unlinkRelatedGuests(listOf(guestId), eventId)
    }

    fun unlinkRelatedGuests(relatedGuestIdList: List<Int>, eventId: Int): Single<Result<Boolean, ErrorResponse>> {
        return guestRepository.unlinkRelatedGuests(relatedGuestIdList, eventId)
            .onErrorResumeNext(UnexpectedErrorMapper)
            .map {
                when(it) {
                    is Success -> it
                    is Failure -> Failure(toErrorResponse(it.error))
                }
            }
    }

    // Turns any stream error into an Unexpected failure result.
    private object UnexpectedErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {
        override fun apply(exception: Throwable): Single<Failure<Unexpected>> {
            val unexpected = Unexpected(cause = exception)
            return Single.just(Failure(unexpected))
        }
    }

    /**
     * Only NoInternet keeps its own kind. Any other error, including the Unexpected from the
     * mapper, is reported as NotUnlinked.
     */
    private fun toErrorResponse(customError: CustomError): ErrorResponse {
        return when (customError) {
            is NoInternet -> ErrorResponse.NoInternet(customError)
            else -> UnlinkError.NotUnlinked(cause = customError)
        }
    }
}
