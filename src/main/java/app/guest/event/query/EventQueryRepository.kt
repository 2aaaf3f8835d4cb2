/*
 * Edits an event menu item's title and turns the repository's result into a caller-chosen type or
 * an ErrorResponse. The chain runs in a fixed order. First EventsErrorMapper turns stream errors
 * into Failure values. Then map converts Success values and translates each CustomError through
 * mapError. The caller therefore gets every failure as a Failure inside a successful Single, not
 * as a Single error.
 */
package app.guest.event.query

import app.net.convert.Converter
import app.guest.domain.repository.GuestEventRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.reflect.KClass
import net.wellavik.core.domain.guest.domain.entities.MenuItemEntity
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

internal class EventQueryRepository(
    private val guestEventRepository: GuestEventRepository
) : EventQueryApi, Converter {

    override fun <T : Any> queryEvents(
        menuItemId: Int,
        eventId: Int,
        title: String,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> {
        // onErrorResumeNext must come before map so that a thrown stream error still passes
        // through mapError.
        return guestEventRepository.editEventMenuItem(eventId = eventId, menuItemId = menuItemId, title = title)
            .onErrorResumeNext(EventsErrorMapper)
            .map {
                when (it) {
                    is Success -> try {
                        // convert comes from Converter; if it throws, the failure becomes an
                        // Unexpected response instead of breaking the stream.
                        Success(it.value.convert(type))
                    } catch (e: Exception) {
                        val error = ErrorResponse.Unexpected(e)
                        Failure(error)
                    }
                    is Failure -> Failure(it.error.mapError())
                }
            }
    }

    // Turns a stream error into an Unexpected failure result
    private object EventsErrorMapper :
        Function<Throwable, SingleSource<Result<MenuItemEntity, CustomError>>> {
        /**
         * Failure(Unexpected) later hits the else branch of mapError, so it ends up as
         * ErrorResponse.Unexpected.
         */
        override fun apply(error: Throwable): Single<Result<MenuItemEntity, CustomError>> {
            return Single.just(Failure(Unexpected(cause = error)))
        }
    }

    /**
     * NotFound and BadRequest stay wrapped whole in GuestEventError, NoInternet keeps its own
     * response type, and any other CustomError becomes Unexpected.
     */
    private fun CustomError.mapError(): ErrorResponse {
        return when(this) {
            is NotFound, is BadRequest -> GuestEventError.WrappedError(this)
            is NoInternet -> ErrorResponse.NoInternet(this)
            else -> ErrorResponse.Unexpected(this)
        }
    }
}
