/*
 * Sealed set of edits that can be applied to an invitation, each carrying the single new value it
 * applies; NameAction also carries an optional label.
 */
package guestlist.invitation.state

/**
 * Subclasses are plain classes, so two actions holding equal values are still not equal.
 */
sealed class InvitationAction {
    class TextAction(val value: String) : InvitationAction()
    class TitleAction(val value: String) : InvitationAction()
    class MessageAction(val value: String) : InvitationAction()
    class NameAction(val vendorName: String, val label: String?) : InvitationAction()
    class TimestampAction(val millis: Long) : InvitationAction()
    class LocationAction(val value: String) : InvitationAction()
    class RsvpFlagAction(val enabled: Boolean) : InvitationAction()
    class ToggleAction(val enabled: Boolean) : InvitationAction()
}
