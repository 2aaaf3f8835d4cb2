/*
 * Fetches a table response from the event repository and converts its value into the type the
 * caller names. Thrown repository errors become Failure items, and conversion errors are caught
 * per item. Every failure ends up as TableError.NotFound, so callers only ever receive that one
 * error kind.
 */
package app.guest.table

import app.guest.domain.repository.GuestEventRepository
import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import net.wellavik.core.domain.guest.domain.entities.table.TableResponseEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

internal class TableSourceImpl(private val eventRepository: GuestEventRepository) : TableSource, Converter {
    override fun <T : Any> getTable(tableId: Int?, guestListId: Int, type: KClass<T>): Single<Result<T, ErrorResponse>> {
        return eventRepository
            .getEventTableResponse(tableId, guestListId)
            .onErrorResumeNext(TableErrorMapper())
            .map { result ->
                when (result) {
                    is Success -> {
                        // If convert throws, the exception becomes the cause of NotFound instead
                        // of an onError signal. This keeps the stream on the Result path.
                        try {
                            Success(result.value.convert(type))
                        } catch (e: Exception) {
                            Failure(TableError.NotFound(e))
                        }
                    }
                    is Failure -> Failure(toErrorResponse(result.error))
                }
            }
    }

    /**
     * Every CustomError, including the Unexpected produced by the mapper, maps to NotFound with
     * the original error as its cause.
     */
    private fun toErrorResponse(error: CustomError): ErrorResponse {
        return TableError.NotFound(error)
    }

    /**
     * Wraps any thrown error as Failure(Unexpected) so that it flows through the map step.
     */
    private class TableErrorMapper : Function<Throwable, SingleSource<out Result<TableResponseEntity, CustomError>>> {
        override fun apply(exception: Throwable): Single<Failure<Unexpected>> {
            return Single.just(Failure(Unexpected(cause = exception)))
        }
    }
}
