/*
 * Turns any Throwable from a confirmation read into a successful Single carrying an Unexpected
 * Failure.
 */
package guest.confirmation

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Unexpected

/**
 * Passed to onErrorResumeNext, so the caller's stream completes with a Failure value instead of
 * ending in an error.
 */
internal object ConfirmationErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {
    override fun apply(error: Throwable) =
        Single.just(
            Failure(
                Unexpected(
                    cause = error
                )
            )
        )
}
