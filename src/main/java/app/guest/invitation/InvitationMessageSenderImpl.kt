/*
 * Sends an invitation message by converting the use-case input to the repository's input type and
 * calling the invitation repository. Stream errors are recovered as Unexpected failures, and
 * failure errors are mapped to ErrorResponse types. Success results pass through unchanged.
 */
package app.guest.invitation

import app.guest.domain.repository.InvitationRepository
import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.inputs.InvitationMessageInput
import net.wellavik.core.domain.guest.usecases.sendinvitationmessage.SendInvitationMessageInput
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

class InvitationMessageSenderImpl(
    private val invitationRepository: InvitationRepository
) : InvitationMessageSender, Converter {

    override fun sendInvitationMessage(input: SendInvitationMessageInput): Single<Result<Boolean, ErrorResponse>> {
        // The try only covers synchronous work: the conversion and building the repository Single.
        // Errors raised later in the stream go through InvitationErrorMapper instead.
        return try {
            invitationRepository.sendInvitationMessage(
                input.convert(InvitationMessageInput::class)
            ).onErrorResumeNext(InvitationErrorMapper).map { result ->
                 when (result) {
                    is Success -> result
                    is Failure -> Failure(toErrorResponse(result.error))
                }
            }
        } catch (e: Exception) {
            // A failed conversion or repository call setup is reported as NotSent, not Unexpected,
            // with the exception as its cause.
            Single.just(Failure(InvitationMessageError.NotSent(e)))
        }
    }

    // Turns a stream error into an unexpected failure result
    private object InvitationErrorMapper : Function<Throwable, SingleSource<out Result<Boolean, CustomError>>> {
        override fun apply(exception: Throwable): Single<out Failure<Unexpected>> {
            val unexpected = Unexpected(null, exception)
            val error = Failure(unexpected)
            return Single.just(error)
        }
    }

    /**
     * BadRequest maps to NotSent, NoInternet to ErrorResponse.NoInternet, and any other
     * CustomError to ErrorResponse.Unexpected, each wrapping the original error.
     */
    private fun toErrorResponse(e: CustomError): ErrorResponse {
        return when (e) {
            is BadRequest -> InvitationMessageError.NotSent(e)
            is NoInternet -> ErrorResponse.NoInternet(e)
            else -> ErrorResponse.Unexpected(e)
        }
    }
}
