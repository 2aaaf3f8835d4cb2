/*
 * Fetches one event's not-added guests from the repository and returns them converted to the
 * caller's class. Stream errors go to FetchFailureMapper, so the Single resumes with a result. A
 * Success is converted with the Converter's convert. A Failure's CustomError is mapped to an
 * ErrorResponse by mapError.
 */
package app.guest.events.fetch

import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.event.EventGuestsNotAddedEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import app.guest.domain.repository.GuestEventRepository
import kotlin.reflect.KClass

class GuestEventFetcherImpl(
    private val guestEventRepository: GuestEventRepository
) : GuestEventFetcher, Converter {

    override fun <T : Any> fetchById(id: Int, type: KClass<T>): Single<Result<T, ErrorResponse>> {
        return guestEventRepository.getEventGuestsNotAdded(id)
            .onErrorResumeNext(FetchFailureMapper)
            .map(object : Function<Result<EventGuestsNotAddedEntity, CustomError>, Result<T, ErrorResponse>> {
                override fun apply(result: Result<EventGuestsNotAddedEntity, CustomError>): Result<T, ErrorResponse> {
                    return when (result) {
                        is Success -> {
                            try {
                                // Catching Throwable, not only Exception, turns every conversion
                                // problem, Errors included, into
                                // Failure(ErrorResponse.Unexpected), so it reaches the caller as a
                                // result and not as a stream error.
                                Success(result.value.convert(type))
                            } catch (e: Throwable) {
                                Failure(
                                    ErrorResponse.Unexpected(e)
                                )
                            }
                        }
                        is Failure -> Failure(
                            result.error.mapError()
                        )
                    }
                }
            })
    }

    // Maps a repository error to the error type exposed to callers.
    private fun CustomError.mapError(): ErrorResponse {
        // Only NotFound gets its own type, FetchErrorBase.ThrowableError, and NoInternet stays
        // ErrorResponse.NoInternet. BadRequest is not matched, so like any other unlisted
        // CustomError it becomes ErrorResponse.Unexpected.
        return when (this) {
            is NotFound -> {
                FetchErrorBase.ThrowableError(this)
            }
            is NoInternet -> {
                ErrorResponse.NoInternet(this)
            }
            else -> {
                ErrorResponse.Unexpected(this)
            }
        }
    }
}
