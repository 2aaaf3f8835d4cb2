/*
 * Bottom sheet shown after guests are saved. It offers a way to add another guest or to close.
 * create stores the callback, onViewCreated binds the layout and wires the clicks, and
 * onDestroyView drops the binding.
 */
package app.guests.savedsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.casamentos.launcher.R
import app.ui.binding2.ActionSheetBinding as BottomSheetGuestsSavedBinding
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GuestsSavedBottomSheet : BottomSheetDialogFragment() {

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var binding: BottomSheetGuestsSavedBinding? = null

    /**
     * Kept in a field, not in arguments, so a sheet the framework recreates from saved state has
     * it null, and that button then only dismisses.
     */
    private var onAddAnotherGuestClicked: (() -> Unit)? = null

    companion object {
        fun create(onAddAnotherGuestClicked: () -> Unit) =
            GuestsSavedBottomSheet().apply {
                this.onAddAnotherGuestClicked = onAddAnotherGuestClicked
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded; the layout is inflated here instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.bottom_sheet_guests_saved, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BottomSheetGuestsSavedBinding.bind(view)
        setupListeners(view)
    }

    fun setupListeners(view: View) {
        binding?.run {
            action.setSafeOnClickListener {
                // Dismisses before invoking, so the callback runs after this sheet has been asked
                // to close.
                dismiss()
                onAddAnotherGuestClicked?.invoke()
            }
            tvBottomSheetDone.setSafeOnClickListener {
                dismiss()
            }
        }
        // Both the collapsed and the hidden callbacks dismiss, so the sheet closes rather than
        // staying in either state.
        prepareBottomSheet(view, draggable = false, onCollapsed = { dismiss() }, onHidden = { dismiss() })
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
