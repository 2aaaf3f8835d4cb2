/*
 * Turns a Throwable from editing an existing table into a Single emitting a Failure; saveTable
 * uses it only when a tableId is present.
 */
package guestlist.tables.edit

import app.guest.event.table.TableEntityError
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable

internal object EditTableErrorMapper : Function<Throwable, SingleSource<out Result<GuestTable, ErrorResponse>>> {
    /**
     * WrappedError keeps the cause, and mapError later turns it into a SaveTableException.
     */
    override fun apply(exception: Throwable): Single<Failure<TableEntityError.WrappedError>> =
        Single.just(Failure(TableEntityError.WrappedError(exception)))
}
