package app.ui.util

import app.guestlist.contacts.adapter.ContactListItem
import java.util.Locale

// Group the Contacts
fun List<ContactListItem.ContactItem>.groupByFirstLetter(): List<ContactListItem> {
    // Example: Bob, anna, Al gives header A with Al then anna, then header B with Bob. The last
    // contact of each group draws no separator.
    return groupBy { it.fullName().toUpperCase(Locale.ROOT).firstOrNull() }
            .map { entry -> entry.key to entry.value.sortedBy { it.fullName() }.onEach { it.setDrawSeparator(true) } }
            .map { it.second.last().setDrawSeparator(false); ContactListItem.HeaderLetter(it.first!!.toString()) to it.second }
            .sortedBy { it.first.letter }
            .flatMap { listOf(it.first) + it.second }
}
