/*
 * Sealed set of states an invitation dialog can be in: loaded invitation info, an event, send
 * input paired with a wedding website, idle, RSVP toggled, dismissed, or a chosen template name.
 */
package guestlist.invitation.state

import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput
import net.wellavik.planner.multi.guestlist.presentation.commons.model.WeddingWebsite
import net.wellavik.planner.multi.guestlist.presentation.fragments.rsvpeditonlineinvitations.model.InvitationInfo

/**
 * IdleState and DismissedState are singletons; the others are plain classes, so they are equal
 * only when they are the same instance.
 */
sealed class InvitationDialogState {
    class InvitationInfoState(val invitationInfo: InvitationInfo) : InvitationDialogState()
    class EventState(val event: InvitationInfo.Event) : InvitationDialogState()
    class SendInvitationState(
        val input: SendInvitationInput,
        val weddingWebsite: WeddingWebsite
    ) : InvitationDialogState()

    object IdleState : InvitationDialogState()

    class RsvpEnabledState(val enabled: Boolean) : InvitationDialogState()
    object DismissedState : InvitationDialogState()
    class TemplateSelectedState(val templateName: String) : InvitationDialogState()
}
