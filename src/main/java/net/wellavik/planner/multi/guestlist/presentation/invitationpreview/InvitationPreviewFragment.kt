/*
 * Shows a full-screen preview of an online wedding invitation built from a SendInvitationInput and
 * lets the user send it to chosen guests. The companion create sets the fields before the fragment
 * is shown, and the view model is built lazily from eventId and invitationInput. onViewCreated
 * fills the preview, then observes the view state. A Content state holding Sentinel.NoneState runs
 * onSent and dismisses the dialog, while known errors show a snackbar. The send button opens a
 * guest picker whose selection goes to viewModel.sendInvitation, and adding a guest from that
 * picker reopens it after saving.
 */
package net.wellavik.planner.multi.guestlist.presentation.invitationpreview

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import java.util.Locale
import app.util.ext.formatTime
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import n.a.h.v.util.gone as setGone
import n.a.h.v.util.visible as setVisible
import app.ui.util.setVisibleOrGone
import net.wellavik.planner.multi.guestlist.R
import app.ui.binding2.WeddingInfoBinding
import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions
import net.wellavik.planner.multi.guestlist.presentation.commons.model.WeddingWebsite
import app.guestlist.error.InvitationError
import app.guestlist.error.Sentinel
import app.guestlist.invitation.GuestInvitationContract
import app.guestlist.invitation.InvitationPresenter
import app.guestlist.map.inviteto.ManageGuestDialogFragment
import app.guestlist.messaging.RequestRsvpDialogFragment
import app.ui.util.ImageLoader.load
import app.ui.util.customSnackbar
import app.ui.util.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class InvitationPreviewFragment : DialogFragment() {

    private var eventId: Int? = null
    private var invitationInput: SendInvitationInput? = null
    private var eventName: String = ""
    /**
     * Only create assigns this, so reading it on a fragment built any other way throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var weddingWebsite: WeddingWebsite
    private var onSent: (() -> Unit)? = null
    private var binding: WeddingInfoBinding? = null

    /**
     * The presenter is created on first access and receives eventId and invitationInput as they
     * stand at that moment, so create must have run before observeState touches viewModel.
     */
    private val viewModel: GuestInvitationContract by viewModel<InvitationPresenter> {
        parametersOf(eventId, invitationInput)
    }

    companion object {
        fun create(
            eventId: Int?,
            sendInvitationInput: SendInvitationInput,
            eventName: String,
            weddingWebsite: WeddingWebsite,
            onSent: (() -> Unit)?
        ): InvitationPreviewFragment {
            // The values go straight into fields rather than an arguments bundle, and each is read
            // later by bindInvitation or the view model.
            return InvitationPreviewFragment().apply {
                this.eventId = eventId
                this.invitationInput = sendInvitationInput
                this.eventName = eventName
                this.weddingWebsite = weddingWebsite
                this.onSent = onSent
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_invitation_preview, container, false)
    }

    override fun onDestroyView() {
        // Clearing the binding makes later state callbacks and snackbar calls find null and do
        // nothing once the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WeddingInfoBinding.bind(view)
        // The preview is filled before observing, so the first state only toggles visibility on
        // views that already hold their text.
        bindInvitation()
        observeState()
    }

    private fun observeState() {
        // The observer is tied to the fragment's lifecycle rather than the view's, which is why
        // every view access below goes through binding?.
        viewModel.getViewState().observe(this) { state ->
            binding?.let {
                // Every state shows content and hides the error view, and the spinner is visible
                // only while the state is Loading.
                it.loading.setVisibleOrGone(state is ViewState.Loading)
                it.content.setVisible()
                it.error.setGone()
            }
            when (state) {
                is ViewState.Content<*> -> handleContent(state)
                is ViewState.Error<*> -> handleError(state)
                else -> Unit
            }
        }
    }

    private fun bindInvitation() {
        binding?.apply {
            invitationInput?.let { input ->
                input.coverUrl?.let {
                    // An empty cover URL skips loading and leaves coverImage as inflated.
                    if(it.isNotEmpty()) {
                        load(coverImage, it)
                    }
                }
                title.text = input.title.toUpperCase(Locale.getDefault())
                couplesNames.text = "${input.userName} & ${input.partnerName}"
                event.text = eventName
                // With a null date the text is set to null.
                date.text = input.date?.formatTime("MMMM dd, yyyy")
                location.text = input.location
                message.text = input.message
                confirmAssistance.setVisibleOrGone(input.includeRsvp)
                weddingUrl.let {
                    // Without a premium URL, the website address is built from its path and the couple's path
                    var partPath: String? = weddingWebsite.premiumUrl.orEmpty()
                    val couplePath = weddingWebsite.couplePath ?: ""
                    // With a non-empty premiumUrl, that value is used as is. Otherwise path "p"
                    // and couplePath "c" combine into "p/c", and an empty couplePath leaves
                    // partPath null.
                    if (partPath.isNullOrEmpty()) {
                        partPath = if (couplePath.isNotEmpty()) {
                            "${weddingWebsite.path}/${couplePath}"
                        } else {
                            null
                        }
                    }
                    if (partPath != null) {
                        // The scheme is prefixed here, and the text is underlined so it reads as a
                        // link.
                        it.text = "https://$partPath"
                        it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    } else {
                        // Only a null couplePath hides the view. An empty one keeps it visible
                        // with its inflated text.
                        it.setVisibleOrGone(weddingWebsite.couplePath != null)
                    }
                }
                // Container visibility follows only includeWeddingWebsite, whatever the URL step
                // above decided.
                websiteContainer.setVisibleOrGone(input.includeWeddingWebsite)
            }

            sendToYourGuests.setSafeOnClickListener {
                showGuestPicker()
            }

            backButton.setSafeOnClickListener {
                dismiss()
            }
        }
    }

    private fun handleContent(state: ViewState.Content<*>) {
        // Only Sentinel.NoneState, the send result, triggers onSent and dismissal. Other content
        // values are ignored.
        when (state.value) {
            is Sentinel.NoneState -> {
                onSent?.invoke()
                dismiss()
            }
        }
    }

    private fun handleError(state: ViewState.Error<*>) {
        // Both unexpected and cause errors share one message. Error types not listed here show
        // nothing.
        when (state.error) {
            is ErrorResponse.Unexpected, is InvitationError.CauseError -> {
                showSnackbar(R.string.guest_list_rsvp_invitation_preview_send_invitation_error)
            }
            is ErrorResponse.NoInternet -> {
                showSnackbar(R.string.hsc_no_internet_connection)
            }
        }
    }

    private fun showGuestPicker() {
        // The picker gets openAddGuest for adding a guest and a lambda that forwards the chosen
        // ids to sendInvitation. The outcome returns through the view state observed above.
        RequestRsvpDialogFragment.create(
            MessageOptions.SEND_ONLINE_INVITATION,
            viewModel.getEventId(),
            ::openAddGuest,
            { guestIds ->
                viewModel.sendInvitation(guestIds)
            }).show(
            childFragmentManager,
            RequestRsvpDialogFragment::class.java.name
        )
    }

    private fun openAddGuest() {
        // After a guest is saved, onSaved reopens the picker so sending can resume.
        ManageGuestDialogFragment.newInstance(
            parentId = null,
            guestId = null,
            groupId = null,
            eventId = viewModel.getEventId(),
            onDismiss = { },
            onSaved = { _, _ ->
                showGuestPicker()
            }
        ).show(
            childFragmentManager,
            ManageGuestDialogFragment::class.java.simpleName
        )
    }

    private fun showSnackbar(titleResId: Int) {
        // The snackbar appears only when the root view is a CoordinatorLayout. Otherwise the error
        // goes unshown.
        val snackBar = (binding?.root as? CoordinatorLayout)?.let {
            it.customSnackbar(
                getString(titleResId),
                textColor = R.color.white,
                backgroundColor = R.color.color_error,
                duration = -1
            )
        }
        snackBar?.let {
            it.show()
        }
    }
}
