/*
 * Shows a bottom sheet where the user marks a vendor as booked or not a good fit. newInstance
 * stores the current option and a callback as fields, and onCreate closes the sheet if no callback
 * is present. onCreateView keeps the inflated binding, and onViewCreated wires the cancel button,
 * the two options, and the sheet's collapse and hide behavior. Tapping an option closes the sheet,
 * then passes that option to the callback.
 */
package app.inbox.changevendor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.util.setVisibleOrGone
import app.inbox.R
import app.inbox.binding.ChangeVendorStateBinding
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.wellavik.planner.features.inbox.presentation.fragments.inboxconversation.model.ConversationResponse

class ChangeVendorSheet : BottomSheetDialogFragment() {

    /**
     * Exists only between onCreateView and onDestroyView. The bind methods use safe calls, so they
     * do nothing when there is no view.
     */
    private var binding: ChangeVendorStateBinding? = null

    /**
     * Decides which check icon is visible, and null shows neither.
     */
    private var selectedOption: ConversationResponse.VendorStateOption? = null

    var onOptionSelected: ((ConversationResponse.VendorStateOption) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        // The listener is only set through newInstance(). A sheet rebuilt by the system has none,
        // so it closes instead of offering options that report nothing.
        if (onOptionSelected == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ChangeVendorStateBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    /**
     * Dropped before super so the fragment keeps no reference to a destroyed view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { setupSheet(it) }
    }

    fun setupSheet(binding: ChangeVendorStateBinding) {
        bindCancelListener()
        bindStatusOptions()

        val root = binding.root
        // Collapsing or hiding the sheet closes it instead of leaving it partly shown.
        prepareBottomSheet(root, onCollapsed = { dismiss() }, onHidden = { dismiss() })
    }

    fun bindCancelListener() {
        binding?.cancel?.setOnClickListener { dismiss() }
    }

    fun bindStatusOptions() {
        binding?.vendorStateOptions?.run {
            // For example, BOOKED_THIS_VENDOR shows bookedIcon and hides notAGoodFitIcon.
            bookedIcon.setVisibleOrGone(selectedOption == ConversationResponse.VendorStateOption.BOOKED_THIS_VENDOR)
            notAGoodFitIcon.setVisibleOrGone(selectedOption == ConversationResponse.VendorStateOption.NOT_A_GOOD_FIT)
            bookedTitle.setSafeOnClickListener {
                // Closing comes before the callback, and the new choice is not written back to
                // selectedOption.
                dismiss()
                onOptionSelected?.invoke(ConversationResponse.VendorStateOption.BOOKED_THIS_VENDOR)
            }

            notAGoodFitTitle.setSafeOnClickListener {
                dismiss()
                onOptionSelected?.invoke(ConversationResponse.VendorStateOption.NOT_A_GOOD_FIT)
            }
        }
    }


    companion object Factory {
        /**
         * Selection and listener are stored as plain fields, not in arguments; a sheet rebuilt by
         * the system closes itself.
         */
        fun newInstance(
            selectedOption: ConversationResponse.VendorStateOption?,
            listener: ((ConversationResponse.VendorStateOption) -> Unit)?
        ) : ChangeVendorSheet {
            val sheet = ChangeVendorSheet()
            sheet.selectedOption = selectedOption
            sheet.onOptionSelected = listener
            return sheet
        }
    }

}
