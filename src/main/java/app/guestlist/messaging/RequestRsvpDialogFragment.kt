/*
 * Shows a bottom sheet where the user searches the guest list, picks guests and hands their ids
 * back to the caller, with title, message and empty text chosen by messageOptions. onViewCreated
 * binds the views, wires the listeners, starts observing the guest view model and then asks it to
 * load guests. Each emitted state toggles the loading, list and error views and refreshes the
 * adapter. Selection changes from list rows or chip close icons go through
 * onGuestSelectionChanged, which enables the save button and rebuilds the chips. A row can open a
 * nested e-mail form whose result is written into that guest; an invalid address shows an alert
 * whose retry reopens the form.
 */
package app.guestlist.messaging

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import br.com.casamentos.launcher.R
import app.ui.binding2.ContactSelectionBottomSheetBinding
import app.dialog.model.AlertDialogButton
import app.entities.events.BasicInputBottomSheet
import app.entities.events.EntityEvent
import app.ui.util.buildAlertDialog
import app.ui.util.hideKeyboardOnScroll
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import app.ui.util.setTextColorRes
import app.rsvp.guestemail.presentation.GuestEmailActions
import app.rsvp.guestemail.presentation.GuestEmailPresenter
import guestlist.rsvp.adapter.GuestListAdapter
import guestlist.rsvp.state.GuestListState
import guestlist.rsvp.viewmodel.GuestListContract
import guestlist.rsvp.viewmodel.GuestListViewModel
import n.a.h.v.util.gone as setGone
import n.a.h.v.util.visible as setVisible
import app.ui.util.setVisibleOrGone
import app.tracking.AnalyticsEvent as ErrorMessageFormatter
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.MessageOptions
import net.wellavik.planner.multi.guestlist.presentation.commons.model.RSVPGuest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RequestRsvpDialogFragment : BottomSheetDialogFragment() {

    /**
     * Only the factory assigns these fields, not fragment arguments, so an instance built any
     * other way keeps the defaults: null callbacks, null scope and REQUEST_RSVP. A sheet the system
     * rebuilds has lost them, so it closes itself in onCreate.
     */
    private var binding: ContactSelectionBottomSheetBinding? = null
    private var adapter: GuestListAdapter? = null
    private var emptyStateAction: (() -> Unit)? = null
    private var selectionListener: ((List<Int>) -> Unit)? = null
    private var scopeId: Int? = null
    private var messageOptions = MessageOptions.REQUEST_RSVP

    // Guest list view model: loading, search and selection
    private val viewModel: GuestListContract by viewModel<GuestListViewModel> { parametersOf(scopeId) }

    // View model handed to the e-mail form
    private val selectionViewModel: GuestEmailActions by viewModel<GuestEmailPresenter>()

    /**
     * The view model delegates are lazy, so scopeId set here is the value Koin receives, as long
     * as nothing touches viewModel before these assignments.
     */
    companion object Factory {
        fun create(
            messageOption: MessageOptions,
            scopeId: Int?,
            emptyStateAction: (() -> Unit)?,
            selectionListener: ((List<Int>) -> Unit)?
        ): RequestRsvpDialogFragment = RequestRsvpDialogFragment().also {
            it.messageOptions = messageOption
            it.scopeId = scopeId
            it.emptyStateAction = emptyStateAction
            it.selectionListener = selectionListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than later callbacks.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        // A first launch has a null bundle and always stays open, even if it was built with a null
        // listener.
        if (savedInstanceState != null && selectionListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the dialog fragment places the returned view itself.
        return inflater.inflate(R.layout.bottom_sheet_request_rsvp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ContactSelectionBottomSheetBinding.bind(view)

        // setupViews runs first so the adapter is attached before any Content state calls
        // notifyDataSetChanged through the RecyclerView.
        setupViews(view)
        observeViewState()

        viewModel.loadGuests()
    }

    override fun onDestroyView() {
        // Every later view access goes through binding?, so callbacks arriving after this point do
        // nothing.
        binding = null
        super.onDestroyView()
    }

    private fun setupViews(view: View) {
        // Called with its default false, so the save button starts grey and with no click action.
        setupCancelAction()
        updateActionState()
        setupSearchListener()
        setupGuestList()
        setupEmptyStateButton()

        // Dragging the sheet to collapsed or hidden closes it instead of leaving it parked.
        prepareBottomSheet(view, onCollapsed = { dismiss() }, onHidden = { dismiss() })

        // These whens are expressions with no else branch, so they compile only while they cover
        // every MessageOptions value.
        binding?.titleText?.setText(
            when (messageOptions) {
                MessageOptions.REQUEST_RSVP -> R.string.guest_list_rsvp_message_options_request_rsvp
                MessageOptions.SEND_ONLINE_INVITATION -> R.string.guest_list_rsvp_message_options_send_online_invitation
            }
        )

        binding?.messageText?.setText(
            when (messageOptions) {
                MessageOptions.REQUEST_RSVP -> R.string.guest_list_rsvp_message_options_request_rsvp_message
                MessageOptions.SEND_ONLINE_INVITATION -> R.string.guest_list_rsvp_message_options_send_online_invitation_message
            }
        )

        // Retry and connectivity handling
        binding?.connectionErrorView?.attachRetryListener(viewModel, this)

        // The list stays hidden until the first state emission reveals it.
        binding?.contactsList?.setGone()
    }

    private fun observeViewState() {
        viewModel.viewState.observe(this, { state ->
            binding?.loadingView?.setVisibleOrGone(state is ViewState.Loading)
            // Each emission first shows the list and hides the error view; an Error state then
            // hides the list again in showError.
            binding?.contactsList?.setVisible()
            binding?.connectionErrorView?.hide()

            when (state) {
                is ViewState.Content<*> -> renderContent(state.value as? GuestListState ?: return@observe)
                is ViewState.Error<*> -> showError(state.error)
                else -> {
                    // ignore
                }
            }
        })
    }

    /**
     * Only Idle is rendered; other content states leave the views as they are.
     */
    private fun renderContent(content: GuestListState) {
        when (content) {
            is GuestListState.Idle -> updateContent(content)
        }
    }

    private fun updateContent(content: GuestListState.Idle) {
        // The adapter was built from viewModel.visibleItems, so this redraw picks up search
        // results and loads.
        binding?.contactsList?.adapter?.notifyDataSetChanged()
        // Empty view and save button are exclusive: with 0 visible guests the empty view shows and
        // save is hidden.
        binding?.emptyView?.root?.setVisibleOrGone(viewModel.visibleItems.isEmpty())
        binding?.saveButton?.setVisibleOrGone(viewModel.visibleItems.isNotEmpty())
    }

    private fun showError(error: Throwable) {
        binding?.contactsList?.setGone()

        val isNoInternet = error is ErrorResponse.NoInternet

        // The first argument is the negation of isNoInternet, followed by a fixed tag string.
        val errorMsg = ErrorMessageFormatter().format(
            !isNoInternet,
            "ImportContactsDialogFragment",
            null
        )

        binding?.connectionErrorView?.showError(isNoInternet, errorMsg)
    }

    private fun setupCancelAction() {
        binding?.cancelButton?.setSafeOnClickListener {
            this.dismiss()
        }
    }

    private fun setupEmptyStateButton() {
        binding?.emptyView?.emptyMessage?.text = when (messageOptions) {
            MessageOptions.REQUEST_RSVP -> getString(R.string.guest_list_rsvp_empty_guests_message_rsvp)
            MessageOptions.SEND_ONLINE_INVITATION -> getString(R.string.guest_list_rsvp_empty_guests_message_invitation)
        }

        // The sheet is dismissed before the caller's empty-state action runs.
        binding?.emptyView?.addGuestsButton?.setOnClickListener {
            this.dismiss()
            emptyStateAction?.invoke()
        }
    }

    private fun setupSearchListener() {
        binding?.filterEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change searches with the whole current text, not just the typed
                // characters.
                s?.let { viewModel.search(it.toString()) }
            }

            override fun afterTextChanged(s: Editable?) { }
        })
    }

    private fun setupGuestList() {
        // Row selection and the e-mail request come back to this fragment as function references.
        adapter = GuestListAdapter(viewModel.visibleItems, ::onGuestSelectionChanged, ::showEmailForm)

        binding?.contactsList?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter

            recyclerView.hideKeyboardOnScroll(binding?.filterEditText)
        }
    }

    /**
     * Shared path for selection changes from list rows and from chip close icons, so button and
     * chips always follow viewModel.selectedGuests.
     */
    private fun onGuestSelectionChanged() {
        updateActionState(viewModel.selectedGuests.isNotEmpty())
        renderGuestChips(viewModel.selectedGuests)
    }

    /**
     * isVisible controls whether the button is active and coloured, not whether it is shown.
     */
    private fun updateActionState(isVisible: Boolean = false) {
        if (!isVisible) {
            binding?.saveButton?.let {
                it.setTextColorRes(R.color.color_grey7)
                it.setSafeOnClickListener(null)
            }
        } else if (isVisible) {
            binding?.saveButton?.let {
                it.setTextColorRes(R.color.color_accent)
                // Example: with guests 4 and 9 selected, the sheet closes and the listener
                // receives [4, 9], in selectedGuests order.
                it.setSafeOnClickListener {
                    dismiss()
                    selectionListener?.invoke(viewModel.selectedGuests.map { it.id })
                }
            }
        }
    }

    private fun showEmailForm(guest: RSVPGuest) {
        // The guest is turned into the entity the shared input sheet edits.
        val event = guest.toEmailFormEntity()

        BasicInputBottomSheet.create(
            event,
            selectionViewModel,
            { isNoInternet: Boolean ->
                ErrorMessageFormatter().format(!isNoInternet, "EmailFormBottomSheetDialog", null)
            },
            { emailEvent: EntityEvent ->
                val entityEvent = emailEvent as? EntityEvent.EntityUpdated
                // Any event other than EntityUpdated clears the guest's e-mail to an empty string.
                guest.email = entityEvent?.entityName ?: ""
                // Only that guest's row is redrawn, found by its position in the adapter's items.
                adapter?.let { it.notifyItemChanged(it.items.indexOf(guest)) }
            },
            { showInvalidEmailAlert(guest) },
            guest.fullName(),
            getString(R.string.guest_list_email_form_hint),
            32,
            false
        ).show(childFragmentManager, BasicInputBottomSheet::class.java.name)
    }

    /**
     * Chips are rebuilt from scratch on each change; the message text is shown only while no guest
     * is selected.
     */
    private fun renderGuestChips(list: List<RSVPGuest>) {
        binding?.selectedGuestsScroll?.setVisibleOrGone(list.isNotEmpty())
        binding?.messageText?.setVisibleOrGone(list.isEmpty())

        binding?.chipGroup?.let { chipGroup ->
            chipGroup.removeAllViews()

            list.forEach { guest ->
                val chip = layoutInflater.inflate(R.layout.view_chip, chipGroup, false) as Chip
                chip.text = guest.name
                // The chip itself does nothing on tap; its close icon is the only way to deselect
                // from here.
                chip.isClickable = false
                chip.isCloseIconVisible = true
                chipGroup.addView(chip)
                chip.setOnCloseIconClickListener(RemoveGuestClickListener(guest, this, list))
            }
        }
    }

    /**
     * A separate class holding the fragment explicitly, so each chip's close action knows its
     * guest.
     */
    private class RemoveGuestClickListener(
        private val guest: RSVPGuest,
        private val fragment: RequestRsvpDialogFragment,
        list: List<RSVPGuest>
    ) : View.OnClickListener {

        /**
         * Order matters: the flag is cleared first so onGuestSelectionChanged sees the reduced
         * selection before the row is redrawn.
         */
        override fun onClick(view: View) {
            guest.isSelected = false

            fragment.onGuestSelectionChanged()

            fragment.adapter?.let { it.notifyItemChanged(it.items.indexOf(guest)) }
        }
    }

    /* Invalid email handling */

    private object DismissClickListener : DialogInterface.OnClickListener {
        /**
         * One stateless listener shared by every invalid-email alert; it only closes the dialog.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * No alert is shown when the fragment has no context.
     */
    private fun showInvalidEmailAlert(guest: RSVPGuest) {
        context?.let { context ->
            context.buildAlertDialog(
                R.string.error,
                R.string.guest_list_rsvp_guest_error_email_invalid,
                negative = AlertDialogButton(R.string.alert_button_cancel, DismissClickListener),
                positive = AlertDialogButton(
                    R.string.alert_button_retry,
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        // Retry reopens the form for the same guest, so the user can loop until
                        // the address is accepted or they cancel.
                        showEmailForm(guest)
                    }
                )
            ).show()
        }
    }
}
