/*
 * Sends an invitation by converting the use-case input to the repository's input type and mapping
 * failures to ErrorResponse. Stream errors are turned into Unexpected Failures by
 * InvitationErrorMapper, then every error other than NoInternet becomes SendError.NotSent.
 */
package guest.invitation

import app.net.convert.Converter
import app.guest.domain.repository.InvitationRepository
import io.reactivex.Single
import net.wellavik.core.domain.guest.domain.entities.inputs.InvitationInfoInput
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

internal class InvitationSenderImpl(
    private val invitationRepository: InvitationRepository,
) : InvitationSender, Converter {
    /**
     * Conversion runs through the Converter interface when send is called, before the Single is
     * built, so an exception there is thrown to the caller rather than mapped.
     */
    override fun send(input: SendInvitationInput): Single<Result<Boolean, ErrorResponse>> =
        invitationRepository.sendInvitationInfo(input.convert(InvitationInfoInput::class))
            .onErrorResumeNext(InvitationErrorMapper)
            .map {
                when (it) {
                    is Success -> it
                    is Failure -> Failure(it.error.toErrorResponse())
                }
            }

    /**
     * Because InvitationErrorMapper wraps stream errors in Unexpected, those always end as
     * NotSent, and so does any other non-NoInternet error.
     */
    private fun CustomError.toErrorResponse(): ErrorResponse = when (this) {
        is NoInternet -> ErrorResponse.NoInternet(this)
        else -> SendError.NotSent(this)
    }
}
