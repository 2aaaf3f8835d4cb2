/*
 * Operations a view uses to send invitations, read the event id and observe screen state.
 */
package app.guestlist.invitation

import androidx.lifecycle.LiveData
import net.wellavik.libraries.base.classes.ViewState

interface GuestInvitationContract {
    fun sendInvitation(guestIdList: List<Int>)
    fun getEventId(): Int?
    fun getViewState(): LiveData<ViewState>
}
