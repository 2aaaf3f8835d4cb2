/*
 * Shows a header row's letter in upper case; Locale.ROOT keeps the casing the same whatever the
 * device language.
 */
package app.guestlist.contacts.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactAgendaLetterBinding as ViewHolderContactAgendaLetterBinding
import java.util.Locale

class HeaderViewHolder( val binding: ViewHolderContactAgendaLetterBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindHeader(headerLetter: ContactListItem.HeaderLetter) {
        binding.letter.text = headerLetter.letter.toUpperCase(Locale.ROOT)
    }
}
