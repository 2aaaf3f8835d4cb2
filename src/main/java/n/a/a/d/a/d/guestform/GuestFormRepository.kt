/*
 * Fetches a guest form through the guest repository and reshapes the outcome. Stream errors become
 * failed results, a success is converted to the caller's requested type, and each failure is
 * mapped onto an ErrorResponse. Upstream stream errors therefore reach callers as Failure values,
 * not as errors.
 */
package n.a.a.d.a.d.guestform

import app.guest.domain.GuestRepository
import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.guestinfo.NewGuestFormEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import kotlin.reflect.KClass

internal class GuestFormRepository(private val guestRepository: GuestRepository) :
    GuestFormSource,
    Converter {

    override fun <T : Any> fetchGuestForm(
        guestId: Int?,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>> {
        // The mapper sits before map, so a stream error arrives as Failure(Unexpected). It then
        // passes through toErrorResponse and ends up as GuestFormUnexpectedError.
        return guestRepository
            .getNewGuestForm(guestId)
            .onErrorResumeNext(GuestFormThrowableMapper)
            .map { result ->
                when (result) {
                    is Success -> try {
                        // Catching Throwable keeps a conversion failure inside the Result instead
                        // of erroring the Single.
                        Success(result.value.convert(type))
                    } catch (e: Throwable) {
                        Failure(GuestFormError.GuestFormUnexpectedError(e))
                    }
                    is Failure -> Failure(result.error.toErrorResponse())
                }
            }
    }

    /**
     * Only NoInternet keeps its own response. Every other CustomError, including Unexpected from
     * the mapper, becomes GuestFormUnexpectedError.
     */
    private fun CustomError.toErrorResponse() = when (this) {
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> GuestFormError.GuestFormUnexpectedError(this)
    }

    // Turns a stream error into a failed result.
    private object GuestFormThrowableMapper :
        Function<Throwable, SingleSource<out Result<NewGuestFormEntity, CustomError>>> {
        override fun apply(error: Throwable) = Single.just(Failure(Unexpected(cause = error)))
    }
}
