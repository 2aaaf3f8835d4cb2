/*
 * Shows a bottom sheet with two message options and a cancel button. The binding is set in
 * onViewCreated and cleared in onDestroyView. Tapping an option dismisses the sheet and then
 * passes the matching MessageOptions value to the listener. The listener is kept only in this
 * instance's field.
 */
package app.guestlist.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.casamentos.launcher.R
import app.ui.binding2.MessageOptionsSheetBinding
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions

class MessageOptionsSheet : BottomSheetDialogFragment() {

    /**
     * Non-null only between onViewCreated and onDestroyView, so views are not held after the view
     * is destroyed.
     */
    private var binding: MessageOptionsSheetBinding? = null
    private var optionListener: ((MessageOptions) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.bottom_sheet_message_options, container, false)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before setupSheet, because the setup methods use safe calls and would
        // wire no clicks if binding were null.
        binding = MessageOptionsSheetBinding.bind(view)
        setupSheet(view)
    }

    fun setupSheet(view: View) {
        setupCloseButton()
        setupOptionButtons()
        // Collapsing and hiding both dismiss, so the sheet never stays half-shown.
        prepareBottomSheet(view, onCollapsed = {
            dismiss()
        }, onHidden = {
            dismiss()
        })
    }

    fun setupOptionButtons() {
        binding?.viewMessageOptions?.tvOptionRequestRsvp?.setSafeOnClickListener {
            // The listener is read at tap time, so one set after setup still fires; if it is null,
            // the tap only closes the sheet.
            dismiss()
            optionListener?.invoke(MessageOptions.REQUEST_RSVP)
        }
        binding?.viewMessageOptions?.tvOptionSendInvitations?.setSafeOnClickListener {
            dismiss()
            optionListener?.invoke(MessageOptions.SEND_ONLINE_INVITATION)
        }
    }

    fun setupCloseButton() {
        binding?.tvBottomSheetCancel?.setSafeOnClickListener { dismiss() }
    }

    fun setOptionListener(listener: ((MessageOptions) -> Unit)?) {
        optionListener = listener
    }

    fun getOptionListener() = optionListener

    companion object {
        fun create() = MessageOptionsSheet()
    }
}
