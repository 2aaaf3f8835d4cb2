/*
 * Contract for sending a guest invitation, answering asynchronously with a Boolean Result.
 */
package guest.invitation

import io.reactivex.Single
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface InvitationSender {
    /**
     * Failures arrive as ErrorResponse values inside the Result.
     */
    fun send(input: SendInvitationInput): Single<Result<Boolean, ErrorResponse>>
}
