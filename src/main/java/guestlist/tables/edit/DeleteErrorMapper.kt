/*
 * Turns a Throwable from deleting a table into a Single emitting a Failure, so deleteTable's chain
 * maps it to an error state instead of failing.
 */
package guestlist.tables.edit

import app.weltanix.remove.GuestEventRemoveError
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result

internal object DeleteErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, ErrorResponse>>> {
    /**
     * mapError later turns GuestEventRemoveCause into a DeleteTableException.
     */
    override fun apply(exception: Throwable): Single<Failure<GuestEventRemoveError.GuestEventRemoveCause>> =
        Single.just(Failure(GuestEventRemoveError.GuestEventRemoveCause(exception)))
}
