/*
 * Turns a Throwable from loading a table into a Single emitting a Failure, so loadTable's chain
 * shows it as an error state.
 */
package guestlist.tables.edit

import app.guest.table.TableError
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.guestlist.presentation.fragments.addtable.model.TableInfo

internal object GetTableErrorMapper : Function<Throwable, SingleSource<out Result<TableInfo, ErrorResponse>>> {
    /**
     * Every load error becomes NotFound here, whatever its cause, and mapError then wraps it as a
     * GetTableException.
     */
    override fun apply(exception: Throwable): Single<Failure<TableError.NotFound>> =
        Single.just(Failure(TableError.NotFound(exception)))
}
