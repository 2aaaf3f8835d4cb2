package net.wellavik.planner.multi.guestlist.presentation.fragments.rsvpeditonlineinvitations.model

import androidx.annotation.Keep
import net.wellavik.planner.multi.guestlist.presentation.commons.model.WeddingInfo

/**
 * The online invitation being edited, the saved templates, the events to invite to and the vendor
 * category the venue is searched in.
 */
@Keep
data class InvitationInfo(
    val invitation: Invitation = Invitation(),
    val templates: List<InvitationTemplate> = emptyList(),
    val eventList: List<Event> = emptyList(),
    val vendorCategory: VendorCategory = VendorCategory()
) {
    @Keep
    data class Invitation(
        val title: String = "",
        val message: String = "",
        val coverUrl: String? = null,
        val eventId: Int? = null,
        val weddingInfo: WeddingInfo = WeddingInfo()
    )

    @Keep
    data class InvitationTemplate(val id: Int = -1, val name: String = "", val invitation: Invitation = Invitation())

    @Keep
    data class Event(val id: Int = -1, val title: String = "")

    @Keep
    data class VendorCategory(val id: Int? = null, val title: String = "")
}
