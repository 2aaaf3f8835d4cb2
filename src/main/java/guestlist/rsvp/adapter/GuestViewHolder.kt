/*
 * Fills one RSVP guest row with the name, either the e-mail or an add-e-mail hint styled as an
 * accent button, a checkbox and a separator. Tapping the row flips the guest's isSelected flag
 * only when the guest has an e-mail, and then always calls the supplied callback.
 */
package guestlist.rsvp.adapter

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.ui.binding2.RsvpGuestItemBinding
import app.ui.util.setSafeOnClickListener
import app.ui.util.setVisibleOrInvisible
import net.wellavik.planner.multi.guestlist.presentation.commons.model.RSVPGuest

class GuestViewHolder(val binding: RsvpGuestItemBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bindContact(contact: RSVPGuest, onClick: () -> Unit) {
        binding.tvName.text = contact.fullName()

        // An empty e-mail becomes null, so the hint text and the style choice below both key off
        // null.
        val email = contact.email.takeIf { it.isNotEmpty() }

        with(binding.email) {
            text = email ?: context.getString(R.string.guest_list_hint_add_email)
            // emailStyle is null exactly when there is no e-mail, which selects the accent button
            // style.
            val emailStyle = email?.takeIf { it.isNotEmpty() }?.let { R.style.GuestList_RSVPRequest_GuestEmail }

            emailStyle.let {
                TextViewCompat.setTextAppearance(binding.email, it ?: R.style.Text_Button_Accent)
            }
        }


        // The listener is reattached on every bind, so after recycling it captures the current
        // contact and callback.
        itemView.setSafeOnClickListener {
            // Only guests with an e-mail can be selected
            if (!email.isNullOrEmpty()) {
                contact.isSelected = !contact.isSelected
                with(binding.ivCheck) {
                    setChecked(contact.isSelected)
                }
            }
            onClick()
        }
        with(binding) {
            with(ivCheck) {
                // This restores the stored selection with a second argument of false, which the
                // tap path does not pass. Without an e-mail the checkbox is hidden but keeps its
                // space.
                setChecked(contact.isSelected, false)
                setVisibleOrInvisible(!contact.email.isEmpty())
            }
            bottomSeparator.setVisibleOrInvisible(contact.drawSeparator)
        }
    }

}
