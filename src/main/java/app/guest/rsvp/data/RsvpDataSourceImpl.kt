/*
 * Implements RsvpDataSource by pulling guest entity lists from GuestRsvpRepository and converting
 * each one. Both public methods pick a repository source and delegate to convertGuests, which
 * holds all error handling. In convertGuests, ErrorMapper first turns stream errors into Failure
 * results, then map either converts the list or translates the CustomError into an ErrorResponse.
 */
package app.guest.rsvp.data

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.net.convert.Converter
import kotlin.reflect.KClass
import app.guest.domain.GuestRsvpRepository
import net.wellavik.core.domain.guest.domain.entities.guestinfo.GuestEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class RsvpDataSourceImpl(
        private val guestRsvpRepository: GuestRsvpRepository) : RsvpDataSource, Converter
{
    // Both fetch methods differ only in the repository Single they pass in.
    override fun <T : Any> fetchAll(type: KClass<T>) =
            convertGuests(
                    source = guestRsvpRepository.getListOfGuests(),
                    type = type
            )

    override fun <T : Any> fetchForEvent(eventId: Int, type: KClass<T>) =
            convertGuests(
                    source = guestRsvpRepository.getGuestsByEvent(eventId),
                    type = type
            )

    // Callers must pass the source unsubscribed, since error recovery and conversion are attached
    // here.
    private fun <T : Any> convertGuests(source: Single<Result<List<GuestEntity>, CustomError>>,
                                        type: KClass<T>): Single<Result<List<T>, ErrorResponse>> =
            source.onErrorResumeNext(ErrorMapper)
                    .map {
                        when (it) {
                            is Failure -> Failure(it.error.toErrorResponse())
                            is Success -> {
                                @Suppress("BlockingMethodInNonBlockingContext")
                                try {
                                    // Elements are converted one by one, so one element that fails
                                    // to convert fails the whole list. An empty list yields
                                    // Success with an empty list.
                                    Success(value = it.value.map { it.convert(type) })
                                } catch (ex: Exception) {
                                    // Any exception from convert becomes ErrorResponse.Unexpected,
                                    // so no partial list is returned.
                                    Failure(ErrorResponse.Unexpected(ex))
                                }
                            }
                        }
                    }

    // NotFound becomes RsvpError.NotFound carrying the original error. NoInternet keeps its own
    // response, and every other error falls to Unexpected.
    private fun CustomError.toErrorResponse() = when (this) {
        is NotFound -> RsvpError.NotFound(this)
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> ErrorResponse.Unexpected(this)
    }

    // Turns any upstream error into an unexpected failure
    object ErrorMapper : Function<Throwable, SingleSource<out Result<List<GuestEntity>, CustomError>>> {
        /**
         * The Single succeeds with a Failure, so a thrown error passes through toErrorResponse
         * like any other CustomError.
         */
        override fun apply(exception: Throwable) = Single.just(
                Failure(
                        error = Unexpected(cause = exception)
                ))
    }
}
