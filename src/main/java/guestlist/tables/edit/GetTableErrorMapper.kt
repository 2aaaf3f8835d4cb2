package guestlist.tables.edit

import app.guest.table.TableError
import i.b.c0.f_2
import i.b.t_2
import i.b.x
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.guestlist.presentation.fragments.addtable.model.TableInfo

/**
 * Any Throwable while loading becomes a Failure with TableNotFoundError, which mapError turns into
 * GetTableException.
 */
object GetTableErrorMapper : f_2<Throwable, x<out Result<TableInfo, ErrorResponse>>> {
    override fun apply(exception: Throwable): t_2<Failure<TableError.TableNotFoundError>> =
        t_2.k(Failure(TableError.TableNotFoundError(exception)))
}
