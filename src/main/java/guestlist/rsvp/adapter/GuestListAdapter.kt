/*
 * Extends the contacts list adapter so that rows of view type 1 use the RSVP guest row layout,
 * while every other view type and holder falls back to the base adapter. Creating a holder picks
 * the layout. Binding decides, for each guest, whether a tap selects the guest or asks for an
 * e-mail.
 */
package guestlist.rsvp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.guestlist.contacts.adapter.GuestListAdapter as ContactListAdapter
import app.guestlist.contacts.adapter.ContactListItem
import app.ui.binding2.RsvpGuestItemBinding
import net.wellavik.planner.multi.guestlist.presentation.commons.model.RSVPGuest

class GuestListAdapter(items: List<ContactListItem>, onContactSelected: () -> Unit, private val onAddEmail: (RSVPGuest) -> Unit) :
    ContactListAdapter(items, onContactSelected) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A GuestViewHolder whose item is not an RSVPGuest is left unbound.
        val item = items[position]
        when (holder) {
            is GuestViewHolder -> {
                (item as? RSVPGuest)?.let {
                    // Guests without an e-mail ask for one instead of being selected
                    val clickAction = if (it.email.isEmpty()) {
                        { onAddEmail(it) }
                    } else {
                        // Guests that have an e-mail reuse the selection callback held by the base
                        // adapter.
                        onContactSelected
                    }
                    holder.bindContact(it, clickAction)
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The checked drawable is set once for each created holder, not on every bind.
            1 -> GuestViewHolder(RsvpGuestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                binding.ivCheck.setCheckedResource(R.drawable.ic_checkbox_round_checked_accent)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }


}
