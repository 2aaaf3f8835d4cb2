package net.wellavik.planner.multi.guestlist.presentation.fragments.event.detail.model

import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestListGroup

/**
 * An RSVP status as a section of the attendance view; guests are matched by their statusId.
 */
data class GuestStatus(val status: Guest.Status) : GuestListGroup {
    override val id: Int = status.ordinal
    override val name: String = status.name

    override fun canEdit(): Boolean = false
}
