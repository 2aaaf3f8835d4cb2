/*
 * Contract for a Refreshable invitation view: it publishes view state as LiveData, the available
 * templates with an optional selected index, and wedding details, and it accepts template
 * selection, invitation edits, paging, file display, dismissal and back navigation.
 */
package guestlist.invitation.property

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import guestlist.invitation.state.InvitationAction
import java.io.File
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.WeddingInfo
import net.wellavik.planner.multi.guestlist.presentation.fragments.rsvpeditonlineinvitations.model.InvitationInfo

interface RsvpInvitationView : Refreshable {
    val viewState: LiveData<ViewState>
    val templates: List<InvitationInfo.InvitationTemplate>
    val selectedIndex: Int?
    val weddingInfo: WeddingInfo

    fun showInvitationFile(file: File)
    fun dismissDialog()
    fun selectTemplate(template: InvitationInfo.InvitationTemplate?)
    fun isLoading(): Boolean
    fun clearSelection()
    /**
     * Callers that omit enabled pass true.
     */
    fun submitAction(action: InvitationAction, enabled: Boolean = true)
    fun setPage(page: Int)
    fun onBackPressed()
}
