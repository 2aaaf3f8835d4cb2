/*
 * Imports guests by converting the use-case input to the domain ImportGuestInput class and passing
 * it to GuestRepository.importGuests. Any error the repository stream signals is turned into
 * Failure(Unexpected) before mapping, so the returned Single emits a Result instead of erroring.
 * Failures are then translated into use-case errors, while a Success passes through with its
 * Boolean value unchanged.
 */
package net.wellavik.core.domain.guest.usecases.importguest

import app.net.convert.Converter
import io.reactivex.Single
import app.guest.domain.GuestRepository
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class ImportGuestUseCaseImpl(
    private val guestRepository: GuestRepository
) : ImportGuestUseCase, Converter {

    /**
     * NotFound and BadRequest both collapse into NotImported, and NoInternet stays distinct.
     * Anything else becomes ErrorResponse.Unexpected, including the Unexpected produced from
     * stream errors.
     */
    private fun CustomError.getToUseCaseError(): ErrorResponse = when (this) {
        is NotFound -> ImportGuestError.NotImported(this)
        is BadRequest -> ImportGuestError.NotImported(this)
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> ErrorResponse.Unexpected(this)
    }

    override fun invoke(input: ImportGuestInput):
            Single<Result<Boolean, ErrorResponse>> =
        guestRepository.importGuests(input.convert(net.wellavik.core.domain.guest.domain.entities.inputs.ImportGuestInput::class))
            .onErrorResumeNext { Single.just(Failure(Unexpected(cause = it))) }
            .map {
                when (it) {
                    is Failure -> Failure(it.error.getToUseCaseError())
                    is Success -> it
                }
            }
}
