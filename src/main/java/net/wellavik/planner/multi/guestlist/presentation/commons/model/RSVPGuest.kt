package net.wellavik.planner.multi.guestlist.presentation.commons.model

import androidx.annotation.Keep
import app.entities.events.NamedItem
import app.guestlist.contacts.adapter.ContactListItem

/**
 * A guest in the RSVP request lists; only guests with an e-mail can be picked.
 */
@Keep
class RSVPGuest(
    val id: Int = -1,
    val name: String = "",
    val lastName: String = "",
    var email: String = ""
) : ContactListItem.ContactItem() {

    override fun fullName(): String = "$name $lastName".trim()

    /** The guest's e-mail as the e-mail form edits it. */
    fun toEmailFormEntity(): NamedItem = object : NamedItem {
        override val id = this@RSVPGuest.id
        override val name = email
    }
}
