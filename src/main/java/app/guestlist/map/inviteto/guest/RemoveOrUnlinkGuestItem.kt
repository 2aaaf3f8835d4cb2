/*
 * Expandable list row that shows a label and runs the supplied callback when the label is tapped.
 */
package app.guestlist.map.inviteto.guest

import android.view.View
import br.com.casamentos.launcher.R
import app.ui.binding2.GuestRemoveBinding
import app.ui.expandable.item.ExpandableItem
import app.ui.util.setSafeOnClickListener

data class RemoveOrUnlinkGuestItem(
    val title: String,
    val onClick: () -> Unit
) : ExpandableItem() {

    override fun getLayoutRes(): Int = R.layout.view_holder_guest_remove

    override fun bindView(view: View?, position: Int) {
        // A null view is ignored, so nothing is bound.
        view?.let {
            val binding = GuestRemoveBinding.bind(it)
            bind(binding)
        }
    }

    // Nothing to release.
    override fun finalize() {}

    /**
     * Public so a caller that already holds a GuestRemoveBinding can bind it without going through
     * a View.
     */
    fun bind(binding: GuestRemoveBinding) {
        binding.label.text = title
        binding.label.setSafeOnClickListener { onClick() }
    }
}
