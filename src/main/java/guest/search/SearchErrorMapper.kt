/*
 * Turns any Throwable from a guest search into a successful Single emitting an Unexpected Failure,
 * typed to match the repository's list of GuestEntity results.
 */
package guest.search

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Unexpected
import net.wellavik.core.domain.guest.domain.entities.guestinfo.GuestEntity

/**
 * Used with onErrorResumeNext, so the search stream continues with a Failure value that
 * GuestSearchImpl then maps to ErrorResponse.Unexpected.
 */
internal object SearchErrorMapper : Function<Throwable, SingleSource<out Result<List<GuestEntity>, CustomError>>> {
    override fun apply(error: Throwable) =
        Single.just(
            Failure(
                Unexpected(
                    cause = error
                )
            )
        )
}
