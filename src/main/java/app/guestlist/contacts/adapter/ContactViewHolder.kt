/*
 * Binds one contact row, showing the name, checkmark and separator from the item and toggling the
 * selection on click.
 */
package app.guestlist.contacts.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactAgendaItemBinding as ViewHolderContactAgendaItemBinding
import app.ui.util.setSafeOnClickListener
import app.ui.util.setVisibleOrInvisible

class ContactViewHolder( val binding: ViewHolderContactAgendaItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindContact(contact: ContactListItem.ContactItem, onClick: () -> Unit) {
        with (binding) {
            name.text = contact.fullName()
            check.setChecked(contact.isSelected)
            bottomSeparator.setVisibleOrInvisible(contact.drawSeparator)
            // The click flips the selection flag on the item itself, so rebinding a recycled row
            // restores it; the checkmark is updated at once, before the callback runs.
            root.setSafeOnClickListener {
                contact.isSelected = !contact.isSelected
                check.setChecked(contact.isSelected)
                onClick()
            }
        }
    }

    fun setCheckedIcon(iconResource: Int) {
        binding.check.setCheckedResource(iconResource)
    }
}
