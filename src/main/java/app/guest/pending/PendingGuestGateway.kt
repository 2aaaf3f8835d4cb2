/*
 * Fetches pending guests from GuestRepository and hands them over as the type the caller asks for.
 * A stream error is first passed to PendingErrorMapper through onErrorResumeNext. Every Result is
 * then mapped: a Success value is converted with Converter, and a Failure has its error translated
 * by toError.
 */
package app.guest.pending

import io.reactivex.Single
import kotlin.reflect.KClass
import app.guest.domain.GuestRepository
import app.net.convert.Converter
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

internal class PendingGuestGateway(
    private val guestRepository: GuestRepository
) : PendingGuestSource, Converter {

    override fun <T : Any> getPendingGuests(type: KClass<T>): Single<Result<T, ErrorResponse>> =
        guestRepository.getPendingGuests()
            .onErrorResumeNext(PendingErrorMapper)
            .map {
                // A conversion exception is caught here and becomes Failure(NotFound) carrying
                // that exception, so the Single still emits a value instead of erroring.
                when (it) {
                    is Success -> try {
                        Success(it.value.convert(type))
                    } catch (exp: Exception) {
                        Failure(PendingGuestError.NotFound(exp))
                    }
                    is Failure -> Failure(it.error.toError())
                }
            }

    /**
     * Only NoInternet stays distinct; any other error, including the mapper's Unexpected, becomes
     * NotFound.
     */
    private fun CustomError.toError(): ErrorResponse =
        when (this) {
            is NoInternet -> ErrorResponse.NoInternet(this)
            else -> PendingGuestError.NotFound(this)
        }
}
