/*
 * Bottom sheet for guest list onboarding that offers the same three add-guest choices, with no
 * guest id. The factory sets a callback. Once the view is bound, each choice dismisses the sheet
 * and passes its AddGuestOption to that callback, while cancel, collapse or hide dismiss without
 * it.
 */
package app.guestlist.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R.LayoutIds
import app.R.StyleIds
import app.ui.binding2.GuestOptionsSheetBinding
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.wellavik.planner.multi.guestlist.presentation.commons.model.AddGuestOption

class GuestListOnboardingSheet : BottomSheetDialogFragment() {

	/**
	 * Null when the factory got null; taps then only dismiss the sheet.
	 */
	private var onOptionSelected: ((AddGuestOption) -> Unit)? = null
	private var binding: GuestOptionsSheetBinding? = null

	private fun setupCloseClick() {
		binding?.cancel?.apply {
			setSafeOnClickListener { dismiss() }
		}
	}

	private fun setupOptionClicks() {
		binding?.addGuestOptions?.apply {
			tvOptionManually.setSafeOnClickListener {
				dismiss()
				onOptionSelected?.invoke(AddGuestOption.MANUALLY)
			}

			tvOptionImportContact.setSafeOnClickListener {
				dismiss()
				onOptionSelected?.invoke(AddGuestOption.IMPORT_CONTACT)
			}

			tvOptionSendLink.setSafeOnClickListener {
				dismiss()
				onOptionSelected?.invoke(AddGuestOption.SEND_LINK)
			}
		}
	}

	private fun setupViews(view: View) {
		setupCloseClick()
		setupOptionClicks()
		// Collapsing or hiding the sheet is treated like cancel: both dismiss without calling
		// onOptionSelected.
		prepareBottomSheet(view, onCollapsed = { dismiss() }, onHidden = { dismiss() })
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(BottomSheetDialogFragment.STYLE_NORMAL, StyleIds.TransparentBottomSheetDialogTheme)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		// Not attached to container here; the returned view is the one bound in onViewCreated.
		return inflater.inflate(LayoutIds.bottom_sheet_guest_list_onboarding, container, false)
	}

	override fun onDestroyView() {
		binding = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Binding must be set before setupViews, because the setup methods read it through safe
		// calls and would attach no listeners if it were still null.
		binding = GuestOptionsSheetBinding.bind(view)
		setupViews(view)
	}

	companion object Factory {
		fun newInstance(
			onOptionSelected: ((AddGuestOption) -> Unit)?
		) = GuestListOnboardingSheet().apply {
			this.onOptionSelected = onOptionSelected
		}
	}
}
