/*
 * Implements TableDataSource by asking GuestEventRepository to add a table and converting the
 * created entity to the requested class. Unlike the event and guest sources, every failure here,
 * including conversion exceptions, ends up as TableError.WrappedCause. So callers cannot tell
 * no-internet or not-found cases apart by type.
 */
package app.guest.table.data

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.net.convert.Converter
import kotlin.reflect.KClass
import app.guest.domain.repository.GuestEventRepository
import net.wellavik.core.domain.guest.domain.entities.table.TableEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class TableDataSourceImpl(
        private val guestEventRepository: GuestEventRepository) : TableDataSource, Converter
{
    // All five arguments go to addEventTable in order. ErrorMapper then turns stream errors into
    // Failure results before map runs.
    override fun <T : Any> createTable(eventId: Int, name: String, type: String, index: Int, capacity: Int?, typeClass: KClass<T>): Single<Result<T, ErrorResponse>> =
            guestEventRepository.addEventTable(
                    eventId,
                    name,
                    type,
                    index,
                    capacity
            )
                    .onErrorResumeNext(ErrorMapper)
                    .map {
                        when (it) {
                            is Success ->
                                try {
                                    Success(it.value.convert(typeClass))
                                } catch (ex: Exception) {
                                    // A conversion exception is wrapped as TableError, not as
                                    // ErrorResponse.Unexpected.
                                    Failure(TableError.WrappedCause(ex))
                                }

                            is Failure -> Failure(it.error.toErrorResponse())
                        }
                    }

    // Every CustomError, whatever its subtype, is kept only as the cause of WrappedCause.
    private fun CustomError.toErrorResponse(): ErrorResponse = TableError.WrappedCause(this)

    // Turns any upstream error into an unexpected failure
    object ErrorMapper : Function<Throwable, SingleSource<out Result<TableEntity, CustomError>>> {
        // The Single completes successfully with a Failure, which toErrorResponse then wraps.
        override fun apply(error: Throwable) = Single.just(Failure(Unexpected(cause = error)))
    }
}
