/*
 * Expandable list item hosting a guest selector list: each bind creates a fresh view binding and
 * attaches the same GuestSelectorAdapter instance, so list state stays in the adapter rather than
 * in the holder.
 */
package app.guestlist.map.inviteto.guest

import android.view.View
import app.guestlist.R
import app.ui.binding2.GuestListSelectorBinding
import app.bridavex.GuestSelectorAdapter
import app.ui.expandable.item.ExpandableItem

class GuestListSelectorViewHolder(
    private val adapter: GuestSelectorAdapter
) : ExpandableItem() {

    private fun bindAdapter(binding: GuestListSelectorBinding) {
        binding.apply {
            list.adapter = adapter
        }
    }

    override fun getLayoutRes() = R.layout.view_holder_guest_list_selector

    override fun bindView(view: View?, position: Int) {
        view?.let {
            GuestListSelectorBinding.bind(it)?.apply {
                bindAdapter(this)
            }
        }
    }

    // Nothing to release.
    override fun finalize() {}
}
