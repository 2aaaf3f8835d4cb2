/*
 * Replaces a failed invitation send with a Single emitting an Unexpected Failure wrapping the
 * exception.
 */
package guest.invitation

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Unexpected

/**
 * The error type makes its result fit the Result of Boolean and CustomError that the invitation
 * repository emits.
 */
internal object InvitationErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {
    override fun apply(exception: Throwable) =
        Single.just(
            Failure(
                error = Unexpected(
                    cause = exception
                )
            )
        )
}
