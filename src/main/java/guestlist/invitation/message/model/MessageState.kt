/*
 * The content states the presenter posts: Idle after a send, the loaded form, or the chosen mode.
 */
package guestlist.invitation.message.model

import net.wellavik.planner.multi.guestlist.presentation.fragments.rsvprequestmessage.model.RequestForm

sealed class MessageState {

    object Idle: MessageState()
    class FormLoaded(val formInfo: RequestForm) : MessageState()
    class ModeSelected(val mode: MessageMode) : MessageState()
}
