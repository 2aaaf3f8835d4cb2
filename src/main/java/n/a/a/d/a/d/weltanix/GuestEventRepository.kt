/*
 * Adapts the app repository's deleteEvent to GuestEventSource. The injected repository shares this
 * class's simple name, so it is named by its full package. Stream errors become an Unexpected
 * failure, and failures are then mapped to ErrorResponse cases.
 */
package n.a.a.d.a.d.weltanix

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

internal class GuestEventRepository(
    private val guestEventRepository: app.guest.domain.repository.GuestEventRepository
) : GuestEventSource {

    override fun deleteGuestEvent(guestEventId: Int): Single<Result<Boolean, ErrorResponse>> {
        return guestEventRepository
            .deleteEvent(guestEventId)
            .onErrorResumeNext(GuestEventThrowableMapper)
            .map { result ->
                when (result) {
                    is Success -> result
                    is Failure -> Failure(result.error.toErrorResponse())
                }
            }
    }

    /**
     * NotFound and BadRequest become GuestEventUnexpectedError with the error as cause. NoInternet
     * becomes ErrorResponse.NoInternet, and any other error becomes ErrorResponse.Unexpected.
     */
    private fun CustomError.toErrorResponse() = when (this) {
        is NotFound, is BadRequest -> GuestEventError.GuestEventUnexpectedError(this)
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> ErrorResponse.Unexpected(this)
    }

    // Turns a stream error into a failed result.
    private object GuestEventThrowableMapper :
        Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {
        /**
         * The inferred return type, a Single of Failure<Unexpected>, fits the out-projected
         * SingleSource, so the stream keeps its Result type.
         */
        override fun apply(error: Throwable) = Single.just(Failure(Unexpected(cause = error)))
    }
}
