/*
 * Turns contacts into a list of letter headers, each followed by its contacts sorted by full name.
 * Every contact except the last in its group is marked to draw a separator.
 */
package app.ui.util

import app.guestlist.contacts.adapter.ContactListItem
import java.util.Locale

// Group the Contacts
fun List<ContactListItem.ContactItem>.groupByFirstLetter(): List<ContactListItem> {
    // For example, Bob, alice and Ann give A, Ann, alice, B, Bob, because the sort is
    // case-sensitive.
    return groupBy { it.fullName().toUpperCase(Locale.ROOT).firstOrNull() }
            .map { entry -> entry.key to entry.value.sortedBy { it.fullName() }.onEach { it.drawSeparator = true } }
            .map { it.second.last().drawSeparator = false; ContactListItem.HeaderLetter(it.first!!.toString()) to it.second }
            .sortedBy { it.first.letter }
            .flatMap { listOf(it.first) + it.second }
}

object ListGrouping {

    @JvmStatic
    fun groupByFirstLetter(contacts: List<ContactListItem.ContactItem>): List<ContactListItem> = contacts.groupByFirstLetter()
}
