package app.guestlist.map.inviteto.guest

import android.view.View
import br.com.casamentos.launcher.R
import app.databinding.ViewHolderGuestRemoveBinding
import app.ui.expandable.item.ExpandableItem
import app.ui.util.setSafeOnClickListener

data class RemoveOrUnlinkGuestItem(
    val title: String,
    val onClick: () -> Unit
) : ExpandableItem() {

    override fun getLayoutId(): Int = R.layout.view_holder_guest_remove

    /**
     * A null view leaves the item unbound. When a view is given, title and click handler are both
     * set from this item's values.
     */
    override fun bindView(view: View?, position: Int) {
        view?.let {
            val binding = ViewHolderGuestRemoveBinding.bind(it)
            bind(binding)
        }
    }

    fun bind(binding: ViewHolderGuestRemoveBinding) {
        binding.tvHolderGuestRemoveTitle.text = title
        binding.tvHolderGuestRemoveTitle.setSafeOnClickListener { onClick() }
    }
}
