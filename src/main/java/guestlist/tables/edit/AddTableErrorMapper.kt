package guestlist.tables.edit

import app.guest.table.data.TableError
import i.b.c0.f_2
import i.b.t_2
import i.b.x
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestTable

/**
 * Any Throwable while creating becomes a Failure with the data package's TableError.WrappedCause,
 * which mapError turns into SaveTableException.
 */
object AddTableErrorMapper : f_2<Throwable, x<out Result<GuestTable, ErrorResponse>>> {
    override fun apply(exception: Throwable): t_2<Failure<TableError.WrappedCause>> =
        t_2.k(Failure(TableError.WrappedCause(exception)))
}
