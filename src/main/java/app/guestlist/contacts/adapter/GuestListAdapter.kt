/*
 * Adapts a flat list of contacts and header letters for RecyclerView. getItemViewType tags each
 * position, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it.
 * Selection state lives in the items, and every contact click calls the same callback.
 */
package app.guestlist.contacts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactAgendaItemBinding as ViewHolderContactAgendaItemBinding
import app.binding.ContactAgendaLetterBinding as ViewHolderContactAgendaLetterBinding
import app.res.ids.R

open class GuestListAdapter(val items: List<ContactListItem>, val onContactSelected: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ContactViewHolder) {
            (item as? ContactListItem.ContactItem)?.let { holder.bindContact(it, onContactSelected) }
        }
        else if (holder is HeaderViewHolder) {
            (item as? ContactListItem.HeaderLetter)?.let { holder.bindHeader(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                // Type 1 is a contact row; any other type, including 0, yields a header holder.
                1 -> ContactViewHolder(ViewHolderContactAgendaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                    setCheckedIcon(R.drawable.ic_checkbox_round_checked_accent)
                }
                else -> HeaderViewHolder(ViewHolderContactAgendaLetterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is ContactListItem.ContactItem) 1 else 0
}
