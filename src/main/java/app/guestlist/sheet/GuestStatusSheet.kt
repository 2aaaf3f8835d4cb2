/*
 * Bottom sheet for picking a guest's attendance status. The factory stores a callback. After the
 * view is bound, the attending, pending and declined rows each dismiss the sheet and pass the
 * matching Guest.Status, while cancel, collapse or hide dismiss without reporting a status.
 */
package app.guestlist.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R.LayoutIds
import app.R.StyleIds
import app.ui.binding2.GuestStatusSheetBinding
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

class GuestStatusSheet : BottomSheetDialogFragment() {

  /**
   * Set only through newInstance; when null, choosing a status just dismisses the sheet.
   */
  private var onStatusSelected: ((Guest.Status) -> Unit)? = null
  private var binding: GuestStatusSheetBinding? = null

  private fun setupCloseClick() {
    binding?.cancel?.apply {
      setSafeOnClickListener { dismiss() }
    }
  }

  private fun setupStatusClicks() {
    binding?.guestStatusOptions?.apply {
      tvOptionAttending.setSafeOnClickListener {
        dismiss()
        // Each of the three rows passes exactly one Guest.Status constant after asking the sheet
        // to dismiss.
        onStatusSelected?.invoke(Guest.Status.ATTENDING)
      }

      tvOptionPending.setSafeOnClickListener {
        dismiss()
        onStatusSelected?.invoke(Guest.Status.PENDING)
      }

      tvOptionDeclined.setSafeOnClickListener {
        dismiss()
        onStatusSelected?.invoke(Guest.Status.DECLINED)
      }
    }
  }

  private fun setupViews(view: View) {
    setupCloseClick()
    setupStatusClicks()
    prepareBottomSheet(view, onCollapsed = { dismiss() }, onHidden = { dismiss() })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(BottomSheetDialogFragment.STYLE_NORMAL, StyleIds.TransparentBottomSheetDialogTheme)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // super is called but its result is ignored; the inflated bottom_sheet_guest_status layout is
    // returned instead.
    return inflater.inflate(LayoutIds.bottom_sheet_guest_status, container, false)
  }

  override fun onDestroyView() {
    // Dropped here because the view it wraps is being destroyed; a later onViewCreated binds a
    // fresh view.
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = GuestStatusSheetBinding.bind(view)
    setupViews(view)
  }

  companion object Factory {
    fun newInstance(
      onStatusSelected: ((Guest.Status) -> Unit)?
    ) = GuestStatusSheet().apply {
      this.onStatusSelected = onStatusSelected
    }
  }
}
