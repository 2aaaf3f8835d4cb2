/*
 * Reads an email-confirmed flag from the RSVP repository and turns stream errors and repository
 * failures into ErrorResponse types. The read always ends as a Success or a Failure, never as a
 * stream error.
 */
package guest.confirmation

import app.guest.domain.GuestRsvpRepository
import io.reactivex.Single
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

internal class ConfirmationCheckerImpl(
    private val guestRsvpRepository: GuestRsvpRepository,
) : ConfirmationChecker {
    /**
     * The preference name is built as emailConfirmedKey, an underscore, then the suffix, under
     * flagsKey; for example the suffix "abc" reads "email_confirmed_abc" in "Flags". Stream errors
     * become Unexpected Failures first, then go through toErrorResponse.
     */
    override fun isConfirmed(keySuffix: String): Single<Result<Boolean, ErrorResponse>> =
        guestRsvpRepository.readPreference(flagsKey, "${emailConfirmedKey}_$keySuffix").onErrorResumeNext(ConfirmationErrorMapper).map {
            when (it) {
                is Success -> it
                is Failure -> Failure(it.error.toErrorResponse())
            }
        }

    /**
     * A Failure that came from a stream error holds Unexpected, so it falls to the else branch;
     * NotFound and NoInternet arise only when the repository itself returns them.
     */
    private fun CustomError.toErrorResponse(): ErrorResponse = when (this) {
        is NotFound -> ConfirmationError.NotFound(this)
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> ErrorResponse.Unexpected(this)
    }
}
