/*
 * Fetches an event's tables as TableEntity values and converts each one through Converter to a
 * type the caller chooses. Stream errors from the fetch become Unexpected failures, repository
 * failures go through mapError, and any Throwable during conversion becomes
 * ErrorResponse.Unexpected.
 */
package app.guest.tables

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlin.reflect.KClass

import app.net.convert.Converter
import app.guest.domain.repository.GuestEventRepository

import net.wellavik.core.domain.guest.domain.entities.table.TableEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class GuestTableRepository(private val eventRepository: GuestEventRepository) : GuestTableReader,
    Converter {
    // Turns any stream error into an unexpected failure result.
    private object GuestTableErrorMapper :
        Function<Throwable, SingleSource<Result<List<TableEntity>, CustomError>>> {
        override fun apply(t: Throwable): Single<Result<List<TableEntity>, CustomError>> {
            return Single.just(Failure(Unexpected(cause = t)))
        }
    }

    /**
     * NotFound gets the table-specific error, NoInternet keeps its kind, and everything else,
     * including the Unexpected made from a stream error, becomes ErrorResponse.Unexpected.
     */
    private fun mapError(error: CustomError): ErrorResponse {
        return when (error) {
            is NotFound -> GuestTableError.GuestTableThrowableError(error)
            is NoInternet -> ErrorResponse.NoInternet(error)
            else -> ErrorResponse.Unexpected(error)
        }
    }

    override fun <T : Any> listTables(
        eventId: Int,
        type: KClass<T>
    ): Single<Result<List<T>, ErrorResponse>> =
        eventRepository
            .getEventTables(eventId)
            .onErrorResumeNext(GuestTableErrorMapper)
            .map {
                when (it) {
                    is Success -> Success(try {
                        // Each entity is converted in order. If one throws, the whole call fails
                        // and no partial list is returned. An empty table list gives Success with
                        // an empty list.
                        it.value.map { it.convert<TableEntity, T>(type) }
                    } catch (e: Throwable) {
                        return@map Failure(ErrorResponse.Unexpected(e))
                    })
                    is Failure -> Failure(mapError(it.error))
                }
            }
}
