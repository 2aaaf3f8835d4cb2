package guestlist.tables.edit

import app.guest.table.TableError
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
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
        Single.just(Failure(TableError.TableNotFoundError(exception)))
}
