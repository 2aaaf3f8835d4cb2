/*
 * The contract between the invitation screen and its presenter: the screen pushes subject, message
 * and mode, triggers loading and sending, and observes viewState for loading, error and content
 * results.
 */
package guestlist.invitation.message.presentation

import androidx.lifecycle.LiveData

import app.common.refresh.Refreshable

import guestlist.invitation.message.model.MessageMode

import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.WeddingInfo

interface InvitationView : Refreshable {

    fun loadRequestForm()

    fun setSubject(subject: String?)

    /**
     * Null until the request form has loaded.
     */
    fun getWeddingInfo(): WeddingInfo?

    fun getSubject(): String?

    val viewState: LiveData<ViewState>

    fun sendInvitationMessage()

    fun setMessageMode(messageMode: MessageMode)

    fun setMessage(message: String)
}
