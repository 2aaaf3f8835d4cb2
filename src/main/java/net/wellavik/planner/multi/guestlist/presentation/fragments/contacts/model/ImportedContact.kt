package net.wellavik.planner.multi.guestlist.presentation.fragments.contacts.model

import app.guestlist.contacts.adapter.ContactListItem

/**
 * A phone contact as read from the device; converted field by field into the import input.
 */
class ImportedContact(
    val name: String,
    val email: String? = null,
    val phone: String? = null
) : ContactListItem.ContactItem() {
    override fun fullName(): String = name
}
