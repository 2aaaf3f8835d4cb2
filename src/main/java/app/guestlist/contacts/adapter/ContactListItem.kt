/*
 * Models the two row kinds of a contact list: selectable contacts and letter headers.
 */
package app.guestlist.contacts.adapter

interface ContactListItem {
    abstract class ContactItem(var isSelected: Boolean = false, var drawSeparator: Boolean = true) : ContactListItem {
        abstract fun fullName(): String
    }
    data class HeaderLetter(val letter: String) : ContactListItem
}
