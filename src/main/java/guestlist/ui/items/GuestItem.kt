/*
 * Binds one guest row that shows the guest's name and a check icon; tapping the icon flips the
 * guest's selected flag and reports the new value through the callback given by the caller.
 */
package guestlist.ui.items

import android.view.View
import br.com.casamentos.launcher.R
import app.ui.binding2.GuestRowBinding2
import app.ui.expandable.item.BaseExpandableItem
import app.ui.util.setSafeOnClickListener
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

class GuestItem(
  val guest: Guest,
  private val onGuestSelection: (Boolean) -> Unit
) : BaseExpandableItem() {

  override fun getLayoutRes(): Int {
    return R.layout.view_holder_guest_add_guest
  }

  override fun bindView(view: View?, position: Int) {
    view?.let {
      val binding = GuestRowBinding2.bind(it)
      bindGuest(binding)
    }
  }

  fun bindGuest(binding: GuestRowBinding2) {
    val tvGuestName = binding.guestName
    tvGuestName.text = guest.fullName
    binding.checkIcon.setChecked(guest.isSelected)

    // The icon, the Guest model and then the callback are updated in that order, so the callback
    // runs with the new flag already stored on guest.
    binding.checkIcon.setSafeOnClickListener {
      val isSelected = !guest.isSelected

      binding.checkIcon.setChecked(isSelected)
      guest.isSelected = isSelected

      onGuestSelection(isSelected)
    }
  }

  // Nothing to release
  override fun finalize() {}
}
