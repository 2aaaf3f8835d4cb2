package net.wellavik.planner.multi.guestlist.presentation.commons.model

/**
 * A section the guests of a list are sorted into: a group, a menu, a list, a table or an RSVP
 * status. Guests in none of them go to the unassigned section, whose id is [unassignedId].
 */
interface GuestListGroup {
    val id: Int
    val name: String

    fun canEdit(): Boolean

    companion object {
        const val unassignedId = -1

        fun newGroup(): Int = unassignedId

        fun ungroupedId(): Int = unassignedId
    }
}
