/*
 * Binds the add-guest row: a tap reports the bound position to a GuestListAdapter, and a top
 * divider separates the row from the one above it.
 */
package app.guestlist.map.gueststatus.primary

import eu.davidea.flexibleadapter.FlexibleAdapter

import app.guestlist.R
import app.ui.binding2.AddGuestBinding
import app.guestlist.adapter.GuestListAdapter
import app.ui.util.setSafeOnClickListener
import app.ui.util.setVisibleOrGone

class GuestAddGuestViewHolder(
        val binding: AddGuestBinding,
        presenter: FlexibleAdapter<*>
) : BaseGuestViewHolder(binding.rootLayout, presenter) {

    /**
     * The position is captured when the row is bound, so every click reports that value until the
     * next bind.
     */
    fun bindAddGuest(position: Int, isFirst: Boolean) {
        itemView.setSafeOnClickListener {
            (mAdapter as? GuestListAdapter)?.firePositionChanged(position)
        }
        // The first row shows no top divider.
        binding.topDivider.setVisibleOrGone(!isFirst)
    }

    companion object {
        val layoutId = R.layout.view_holder_guest_list_add_guest
    }

}
