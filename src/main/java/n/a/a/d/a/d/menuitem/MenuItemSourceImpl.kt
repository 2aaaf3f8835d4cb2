/*
 * Loads one page of menu item entities from the guest event repository and converts each to the
 * type the caller asks for. An exception from the repository's Single is first turned into a
 * failed Result by ExceptionToFailure, so the map step only ever sees Result values. There, each
 * CustomError is translated to an ErrorResponse by mapError, and a conversion exception becomes
 * ErrorResponse.Unexpected. Repository errors thus reach the caller as Failure values, not as
 * stream errors.
 */
package n.a.a.d.a.d.menuitem

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.guest.domain.repository.GuestEventRepository
import app.net.convert.Converter
import net.wellavik.core.domain.guest.domain.entities.MenuItemEntity
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import kotlin.reflect.KClass

internal class MenuItemSourceImpl(
    private val eventRepository: GuestEventRepository,
) : MenuItemSource,
    Converter {

    override fun <T : Any> loadMenuItems(page: Int, type: KClass<T>): Single<Result<List<T>, ErrorResponse>> =
        eventRepository.getEventMenuItems(page)
            .onErrorResumeNext(ExceptionToFailure.instance)
            .map { result ->
                when (result) {
                    is Failure -> Failure(result.error.mapError())
                    is Success -> try {
                        // Converts every entity; if any single conversion throws, the whole page
                        // fails instead of returning a partial list.
                        Success(result.value.map { it.convert(type) })
                    } catch (e: Exception) {
                        Failure(ErrorResponse.Unexpected(e))
                    }
                }
            }

    /**
     * A BadRequest from the repository is reported as the menu-item NotFound, and NoInternet keeps
     * its meaning. Any other CustomError becomes ErrorResponse.Unexpected. The original error is
     * kept as the cause in each case.
     */
    private fun CustomError.mapError(): ErrorResponse =
        when (this) {
            is BadRequest -> MenuItemError.NotFound(this)
            is NoInternet -> ErrorResponse.NoInternet(this)
            else -> ErrorResponse.Unexpected(this)
        }

    // Turns an upstream exception into a failed result
    private class ExceptionToFailure : Function<Throwable, SingleSource<out Result<List<MenuItemEntity>, CustomError>>> {

        /**
         * The exception type is not inspected. Every throwable becomes an Unexpected with the
         * exception as its cause, emitted as a successful Single.
         */
        override fun apply(exception: Throwable): Single<Failure<Unexpected>> =
            Single.just(Failure(Unexpected(cause = exception)))

        companion object {

            // One shared instance; the class has no fields, so a single object serves every call.
            val instance = ExceptionToFailure()
        }
    }
}
