/*
 * Binds one guest row and forwards clicks to the holder's adapter when that adapter is a
 * GuestListAdapter. The row shows the guest's name, a selection check, a marker coloured by
 * status, and dividers. Tapping the row reports the guest, while tapping the check flips it and
 * reports the new state.
 */
package app.guestlist.map.gueststatus.primary

import eu.davidea.flexibleadapter.FlexibleAdapter
import androidx.core.content.ContextCompat

import app.guestlist.R
import app.ui.binding2.GuestRowBinding
import app.guestlist.adapter.GuestListAdapter
import app.ui.util.setSafeOnClickListener
import app.ui.util.setVisibleOrGone
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

class GuestViewHolder(
        val binding: GuestRowBinding,
        presenter: FlexibleAdapter<*>
) : BaseGuestViewHolder(binding.rootView, presenter) {

    fun bindGuest(guest: Guest?, showRelatedDivider: Boolean, hideDefaultDivider: Boolean, isHighlighted: Boolean) {
        binding.guestName.text = "${guest?.name} ${guest?.lastName}"
        binding.invitationState.setChecked(guest?.isSelected ?: false)
        // Only highlighted rows get a colour, chosen by status, and a null or unlisted status
        // falls back to the pending colour. Rows that are not highlighted get a transparent
        // marker.
        binding.invitationStateObtuse.setCardBackgroundColor(ContextCompat.getColor(binding.invitationStateObtuse.context, when {
            isHighlighted -> when(guest?.status){
                Guest.Status.PENDING -> R.color.guest_pending
                Guest.Status.ATTENDING -> R.color.guest_attending
                Guest.Status.DECLINED -> R.color.guest_declined
                else -> R.color.guest_pending
            }
            else -> android.R.color.transparent
        }))
        itemView.setSafeOnClickListener {
            guest?.let {
                (mAdapter as? GuestListAdapter)?.fireGuestClicked(it)
            }
        }
        // The check is set from the guest's stored isSelected, not from the view's current state.
        // For example, a guest with isSelected true becomes unchecked and is reported with false.
        // A null guest leaves the check unchecked and nothing is reported.
        val onClick = {
            binding.invitationState.setChecked(guest != null && !guest.isSelected)
            guest?.let { (mAdapter as? GuestListAdapter)?.fireGuestSelected(it, binding.invitationState.isChecked()) }
        }
        // The adapter's flag picks the listener kind; no listener is set while it is null
        (mAdapter as? GuestListAdapter)?.itemEnabled?.let {
            if (it) binding.invitationState.setSafeOnClickListener { onClick() }
            else binding.invitationState.setOnClickListener { onClick() }
        }

        // The content view shows only when neither divider flag is set.
        binding.content.setVisibleOrGone(!showRelatedDivider && !hideDefaultDivider)
        binding.invitationStateTopDivider.setVisibleOrGone(showRelatedDivider)
    }

    companion object {
        val layoutId = R.layout.view_holder_guest_list_guest
    }
}
