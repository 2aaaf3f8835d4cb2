/*
 * Implements EventDataSource by asking GuestEventRepository to add an event menu item and
 * converting the resulting entity to the requested class. Errors thrown by the stream are first
 * turned into Failure results by ErrorMapper, so map sees only Success or Failure. Each
 * CustomError is then translated to an ErrorResponse.
 */
package app.guest.event.data

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.net.convert.Converter
import kotlin.reflect.KClass
import app.guest.domain.repository.GuestEventRepository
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

class EventDataSourceImpl(
        private val guestEventRepository: GuestEventRepository) : EventDataSource, Converter
{
    // onErrorResumeNext comes before map, so only upstream errors are recovered; exceptions from
    // convert are caught inside map instead.
    override fun <T : Any> fetchEvent(eventId: Int, title: String, type: KClass<T>): Single<Result<T, ErrorResponse>> =
        guestEventRepository.addEventMenuItem(eventId, title)
                .onErrorResumeNext(ErrorMapper)
				.map {
					when (it) {
						is Success ->
							try {
								Success(it.value.convert(type))
							} catch (ex: Exception) {
								// A failed conversion becomes an unexpected failure rather than an
								// error signal on the Single.
								Failure(ErrorResponse.Unexpected(ex))
							}
						is Failure -> Failure(it.error.toErrorResponse())
					}
				}

	// NotFound and BadRequest both collapse into EventError.WrappedCause, which keeps the original
	// error as its cause.
	private fun CustomError.toErrorResponse() = when (this) {
		is NotFound -> EventError.WrappedCause(this)
		is BadRequest -> EventError.WrappedCause(this)
		is NoInternet -> ErrorResponse.NoInternet(this)
		else -> ErrorResponse.Unexpected(this)
	}

	// Turns any upstream error into an unexpected failure
	object ErrorMapper : Function<Throwable, SingleSource<out Result<MenuItemEntity, CustomError>>> {
		/**
		 * The Single completes successfully, carrying a Failure.
		 */
		override fun apply(error: Throwable) = Single.just(Failure(Unexpected(cause = error)))
	}
}
