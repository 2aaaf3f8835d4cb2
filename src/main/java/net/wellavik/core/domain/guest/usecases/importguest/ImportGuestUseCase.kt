/*
 * Contract for importing a guest list, emitting once with either a Boolean success value or an
 * ErrorResponse failure.
 */
package net.wellavik.core.domain.guest.usecases.importguest

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface ImportGuestUseCase {
    operator fun invoke(input: ImportGuestInput) : Single<Result<Boolean, ErrorResponse>>
}
