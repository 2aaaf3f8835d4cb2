/*
 * Contract for sending an invitation message, giving a Boolean result or an ErrorResponse failure
 * inside a Single.
 */
package app.guest.invitation

import io.reactivex.Single
import net.wellavik.core.domain.guest.usecases.sendinvitationmessage.SendInvitationMessageInput
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface InvitationMessageSender {
    fun sendInvitationMessage(input: SendInvitationMessageInput): Single<Result<Boolean, ErrorResponse>>
}
