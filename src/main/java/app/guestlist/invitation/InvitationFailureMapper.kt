/*
 * Turns an error raised by a template save or edit stream into a NotSaved failure value, so the
 * stream ends with a result instead of an error.
 */
package app.guestlist.invitation

import guest.invitationtemplate.InvitationTemplateError
import io.reactivex.functions.Function
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.planner.multi.guestlist.presentation.fragments.rsvpeditonlineinvitations.model.InvitationInfo

internal object InvitationFailureMapper: Function<Throwable,
        Result<InvitationInfo.InvitationTemplate, ErrorResponse>> {

    /**
     * The narrower Failure return type still satisfies the declared Result output, and the
     * original exception is kept inside NotSaved.
     */
    override fun apply(exception: Throwable):
            Failure<InvitationTemplateError.NotSaved> =
            Failure(InvitationTemplateError.NotSaved(exception))
}
