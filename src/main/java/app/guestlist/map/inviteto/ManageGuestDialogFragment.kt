package app.guestlist.map.inviteto

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.binding2.ManageGuestBinding
import br.com.casamentos.launcher.R

/**
 * Full-screen host of the manage-guest form: a guest related to parentId, the guest guestId to
 * edit, its group and the event to invite it to. onDismiss runs when the dialog closes, onSaved
 * with (add another, saved guest id) once the form is saved.
 */
class ManageGuestDialogFragment : DialogFragment(R.layout.dialog_manage_guest) {

    companion object {
        fun newInstance(
            parentId: Int?,
            guestId: Int?,
            groupId: Int?,
            eventId: Int? = null,
            onDismiss: () -> Unit,
            onSaved: (Boolean, Int?) -> Unit
        ) = ManageGuestDialogFragment().apply {
            this.parentId = parentId
            this.guestId = guestId
            this.groupId = groupId
            this.eventId = eventId
            this.onDismiss = onDismiss
            this.onSaved = onSaved
        }
    }

    private var parentId: Int? = null
    private var guestId: Int? = null
    private var groupId: Int? = null
    private var eventId: Int? = null
    private var onDismiss: (() -> Unit)? = null
    private var onSaved: ((Boolean, Int?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ManageGuestBinding.bind(view)
        binding.tvManageGuestCancel.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
