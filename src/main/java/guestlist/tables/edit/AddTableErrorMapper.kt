/*
 * Turns a Throwable from table creation into a Single emitting a Failure, so the create chain in
 * saveTable receives the error as a value.
 */
package guestlist.tables.edit

import app.guest.table.data.TableError
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable

internal object AddTableErrorMapper : Function<Throwable, SingleSource<out Result<GuestTable, ErrorResponse>>> {
    /**
     * WrappedCause keeps the original exception, and mapError later turns it into a
     * SaveTableException.
     */
    override fun apply(exception: Throwable): Single<Failure<TableError.WrappedCause>> =
        Single.just(Failure(TableError.WrappedCause(exception)))
}
