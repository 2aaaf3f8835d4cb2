/*
 * Bottom sheet listing three ways to add a guest. The factory stores an optional guest id and a
 * callback. Once the view is bound, each option row dismisses the sheet and reports its
 * AddGuestOption with that id, while cancel, collapse or hide only dismiss.
 */
package app.guestlist.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R.LayoutIds
import app.R.StyleIds
import app.ui.binding2.BottomSheetBinding
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.wellavik.planner.multi.guestlist.presentation.commons.model.AddGuestOption

class AddGuestOptionsSheet : BottomSheetDialogFragment() {

	var onOptionSelected: ((AddGuestOption, Int?) -> Unit)? = null
	/**
	 * Handed back unchanged with every option chosen; stays null when the factory got null.
	 */
	private var guestId: Int? = null
	private var binding: BottomSheetBinding? = null

	private fun setupCloseClick() {
		binding?.cancelText?.apply {
			setSafeOnClickListener { dismiss() }
		}
	}

	private fun setupOptionClicks() {
		binding?.options?.apply {
			tvOptionManually.setSafeOnClickListener {
				// Dismissal is requested before the callback runs, the same order used by all
				// three rows.
				dismiss()
				onOptionSelected?.invoke(AddGuestOption.MANUALLY, guestId)
			}

			tvOptionImportContact.setSafeOnClickListener {
				dismiss()
				onOptionSelected?.invoke(AddGuestOption.IMPORT_CONTACT, guestId)
			}

			tvOptionSendLink.setSafeOnClickListener {
				dismiss()
				onOptionSelected?.invoke(AddGuestOption.SEND_LINK, guestId)
			}
		}
	}

	private fun setupViews(view: View) {
		setupCloseClick()
		setupOptionClicks()
		prepareBottomSheet(view, onCollapsed = { dismiss() }, onHidden = { dismiss() })
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Called in onCreate so the style is set before the dialog is built.
		setStyle(BottomSheetDialogFragment.STYLE_NORMAL, StyleIds.TransparentBottomSheetDialogTheme)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		return inflater.inflate(LayoutIds.bottom_sheet_add_guest_options, container, false)
	}

	override fun onDestroyView() {
		// Cleared so the fragment holds no reference to the destroyed view; the setup methods'
		// safe calls then do nothing.
		binding = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = BottomSheetBinding.bind(view)
		setupViews(view)
	}

	companion object Factory {
		fun newInstance(
			guestId: Int?,
			onOptionSelected: ((AddGuestOption, Int?) -> Unit)?
		) = AddGuestOptionsSheet().apply {
			this.guestId = guestId
			this.onOptionSelected = onOptionSelected
		}
	}
}
