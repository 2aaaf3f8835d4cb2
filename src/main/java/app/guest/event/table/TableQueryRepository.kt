/*
 * Edits an event table through GuestEventRepository and turns the result into a caller-chosen type
 * or a TableEntityError. TableErrorMapper first turns stream errors into Failure(Unexpected). map
 * then converts the TableEntity or wraps the error. All failures reach the caller as Failure
 * values inside a successful Single, never as a Single error.
 */
package app.guest.event.table

import app.net.convert.Converter
import app.guest.domain.repository.GuestEventRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import net.wellavik.core.domain.guest.domain.entities.table.TableEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

internal class TableQueryRepository(
    private val guestEventRepository: GuestEventRepository
) : TableQueryApi, Converter {

    override fun <T : Any> queryTable(
        eventId: Int,
        tableId: Int,
        name: String,
        type: String,
        seats: Int,
        tableNumber: Int?,
        typeClass: KClass<T>
    ): Single<Result<T, ErrorResponse>> {
        // The table fields are passed through unchanged; tableNumber may be null, and it goes to
        // the repository as null.
        return guestEventRepository.editEventTable(eventId, tableId, name, type, seats, tableNumber)
            .onErrorResumeNext(TableErrorMapper)
            .map {
                when (it) {
                    is Success -> try {
                        // convert comes from Converter; if it throws, the exception itself becomes
                        // the WrappedError cause, not an Unexpected response.
                        Success(it.value.convert(typeClass))
                    } catch (e: Exception) {
                        val error = TableEntityError.WrappedError(e)
                        Failure(error)
                    }
                    is Failure -> Failure(it.error.mapError())
                }
            }
    }

    // Turns a stream error into an Unexpected failure result
    private object TableErrorMapper : Function<Throwable, SingleSource<Result<TableEntity, CustomError>>> {
        override fun apply(error: Throwable): Single<Result<TableEntity, CustomError>> {
            return Single.just(Failure(Unexpected(cause = error)))
        }
    }

    /**
     * Every CustomError, including the Unexpected made by TableErrorMapper, is wrapped the same
     * way with no split by kind.
     */
    private fun CustomError.mapError() = TableEntityError.WrappedError(this)
}
