/*
 * Converts any error thrown by a pending-guests stream into a successful Single holding
 * Failure(Unexpected). Downstream code can then treat failures as Result values.
 */
package app.guest.pending

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.guestinfo.PendingGuestsEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Unexpected

// Turns an error of the stream into a failed result.
internal object PendingErrorMapper : Function<Throwable, SingleSource<out Result<PendingGuestsEntity, CustomError>>> {
    /**
     * The original throwable is kept as the cause, and Single.just guarantees the mapper never
     * emits an error.
     */
    override fun apply(exception: Throwable): Single<Failure<Unexpected>> = Single.just(Failure(Unexpected(cause = exception)))
}
