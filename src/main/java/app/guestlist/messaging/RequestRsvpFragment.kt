/*
 * Shows a full-screen dialog where the user picks guests to receive an RSVP request or an online
 * invitation, then hands the chosen ids to a message dialog. The guest list view model supplies
 * the guest list, search results and selection, and its view state drives the loading, error and
 * empty views. Guest rows and selection chips call back into updateSelection, which turns the
 * toolbar action on or off and rebuilds the chips. The guest email presenter backs a bottom sheet
 * for editing a guest's email. newInstance must set the fields before the view model is first
 * read, because the lazy delegate passes guestLimit when it builds the view model.
 */
package app.guestlist.messaging

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import br.com.casamentos.launcher.R
import app.ui.binding2.ContactsSelectionBinding
import app.entities.events.BasicInputBottomSheet
import app.entities.events.EntityEvent
import app.dialog.model.AlertDialogButton
import app.ui.util.hideKeyboardOnScroll
import app.ui.util.buildAlertDialog
import app.guestlist.rsvp.requestmessage.RequestRsvpMessageDialogFragment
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
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class RequestRsvpFragment : DialogFragment() {

    /**
     * Runs after the dialog is dismissed from the empty state's add-guests button.
     */
    private var onContinue: (() -> Unit)? = null
    /**
     * Runs after the message dialog reports completion and this dialog has dismissed itself.
     */
    private var onSendComplete: (() -> Unit)? = null
    /**
     * Holds a value only between onViewCreated and onDestroyView, so every view access uses safe
     * calls and does nothing outside that window.
     */
    private var binding: ContactsSelectionBinding? = null
    private var guestAdapter: GuestListAdapter? = null
    private var guestLimit: Int? = null
    private var messageOptions: MessageOptions = MessageOptions.REQUEST_RSVP
    /**
     * Built on first access with guestLimit as its parameter, so a later change to guestLimit has
     * no effect on it.
     */
    private val viewModel: GuestListContract by lazy {
        getViewModel<GuestListViewModel> {
            parametersOf(guestLimit)
        }
    }

    private val presenter: GuestEmailActions by lazy {
        getViewModel<GuestEmailPresenter>()
    }

    companion object {
        fun newInstance(
            messageOption: MessageOptions,
            guestLimit: Int? = null,
            onAddGuests: (() -> Unit)? = null,
            onSuccess: (() -> Unit)? = null
        ): RequestRsvpFragment = RequestRsvpFragment().apply {
            // These fields are set on the new instance inside apply, before the caller can show
            // it, so the lazy view model sees guestLimit.
            messageOptions = messageOption
            this.guestLimit = guestLimit
            this.onContinue = onAddGuests
            this.onSendComplete = onSuccess
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.FullScreenDialogStyle
        )
    }

    /**
     * Only the Idle state updates the screen; any other GuestListState is ignored.
     */
    private fun handleResult(state: GuestListState) {
        when (state) {
            is GuestListState.Idle -> updateEmptyState(state)
            else -> Unit
        }
    }

    private fun updateEmptyState(idle: GuestListState.Idle) {
        // Refreshes every row, because a search or load can change the whole visible list.
        binding?.contacts?.adapter?.notifyDataSetChanged()
        binding?.emptyView?.root.let { v -> v?.setVisibleOrGone(viewModel.allItems.isEmpty()) }

        // Each toolbar item is shown only when at least one guest exists, so with no guests loaded
        // no action is reachable.
        binding?.toolbar?.menu?.let { menu ->
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                item.isVisible = viewModel.allItems.isNotEmpty()
            }
        }
    }

    private fun showConnectionError(t: Throwable) {
        binding?.contacts?.setGone()
        // Only the NoInternet error counts as not retryable; the error view receives the inverse,
        // so a NoInternet failure passes true to showError.
        val canRetry = t !is ErrorResponse.NoInternet
        val message = ErrorMessageFormatter().format(canRetry, "ImportContactsDialogFragment", null)
        binding?.error?.showError(!canRetry, message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout inflated here is bound in onViewCreated.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_request_rsvp, container, false)
    }

    private fun setupNavigation() {
        binding?.toolbar?.setNavigationOnClickListener {
            dismiss()
        }
    }

    private fun setupEmptyState() {
        binding?.emptyView?.emptyMessage?.text = when (messageOptions) {
            MessageOptions.REQUEST_RSVP -> getString(R.string.guest_list_rsvp_empty_guests_message_rsvp)
            MessageOptions.SEND_ONLINE_INVITATION -> getString(R.string.guest_list_rsvp_empty_guests_message_invitation)
        }
        binding?.emptyView?.addGuestsButton?.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the caller can open its
            // add-guests screen on top.
            dismiss()
            onContinue?.invoke()
        }
    }

    private fun setupEmailWatcher() {
        binding?.filter?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) = Unit
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            // Sends the full current text to the view model's search on every keystroke, not just
            // the changed characters.
            override fun onTextChanged(charS: CharSequence?, start: Int, before: Int, count: Int) {
                charS?.let {
                    viewModel.search(charS.toString())
                }
            }
        })
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so that later callbacks find no binding and skip
        // their view updates.
        binding = null
        super.onDestroyView()
    }

    private fun setupGuestList() {
        // The adapter shares the view model's visible item list and calls updateSelection when a
        // selection changes; tapping a guest opens the email form.
        guestAdapter = GuestListAdapter(viewModel.visibleItems, ::updateSelection) { guest ->
            showEmailForm(guest)
        }
        binding?.contacts?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = guestAdapter

            // Scrolling the list hides the keyboard that the search field opened.
            hideKeyboardOnScroll(binding?.filter)
        }
    }

    private fun showEmailForm(guest: RSVPGuest) {
        BasicInputBottomSheet
            .create(
                item = guest.toEmailFormEntity(),
                presenter = presenter,
                errorMessageProvider = EmailFormAnalyticsLabeler,
                onStateChanged = { event ->
                    guest.email = (event as? EntityEvent.EntityUpdated)?.entityName.orEmpty()
                    guestAdapter?.let {
                        // If the guest is not in the adapter's items, indexOf returns -1.
                        it.notifyItemChanged(it.items.indexOf(guest))
                    }
                },
                onRetry = { retryEmailForm(guest) },
                titleText = guest.fullName(),
                hintText = getString(R.string.guest_list_email_form_hint),
                inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                showRemoveAction = false
            ).show(parentFragmentManager, BasicInputBottomSheet::class.java.name)
    }

    /**
     * Enables only the first menu item and sets the click listener again on each call; the next
     * item sends the ids of every selected guest.
     */
    private fun setNextEnabled(enabled: Boolean = false) {
        val toolbar = binding?.toolbar
        val menu = toolbar?.menu?.getItem(0)
        menu?.isEnabled = enabled
        toolbar?.setOnMenuItemClickListener {
            if (it.itemId == R.id.next) {
                val selectedIds = viewModel.selectedGuests.map { it.id }
                sendGuestIds(selectedIds)
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }
    }

    /**
     * For example, with two guests selected the action is enabled and two chips are shown; with
     * none, the action is disabled and the message text returns.
     */
    private fun updateSelection() {
        setNextEnabled(viewModel.selectedGuests.isNotEmpty())
        showSelectedChips(viewModel.selectedGuests)
    }

    /**
     * The menu must be inflated before setNextEnabled reads item 0, and the list stays hidden
     * until the first view state arrives.
     */
    private fun setupViews() {
        binding?.toolbar?.inflateMenu(
            when (messageOptions) {
                MessageOptions.REQUEST_RSVP -> R.menu.dialog_next
                MessageOptions.SEND_ONLINE_INVITATION -> R.menu.dialog_send
            }
        )
        setupNavigation()
        setNextEnabled()
        setupEmailWatcher()
        setupGuestList()
        setupEmptyState()
        binding?.toolbar?.title = getString(
            when (messageOptions) {
                MessageOptions.REQUEST_RSVP -> R.string.guest_list_rsvp_message_options_request_rsvp
                MessageOptions.SEND_ONLINE_INVITATION -> R.string.guest_list_rsvp_message_options_send_online_invitation
            }
        )
        binding?.message?.text = getString(
            when (messageOptions) {
                MessageOptions.REQUEST_RSVP -> R.string.guest_list_rsvp_message_options_request_rsvp_message
                MessageOptions.SEND_ONLINE_INVITATION -> R.string.guest_list_rsvp_message_options_send_online_invitation_message
            }
        )

        // The error view gets the view model and this fragment so that its retry can reach them.
        binding?.error?.attachRetryListener(viewModel, this)
        binding?.contacts?.setGone()
    }

    private fun observeViewState() {
        // Each emission shows the list and hides the error first; the loading view is visible only
        // for Loading. Content whose value is not a GuestListState ends the observer without a
        // screen update.
        viewModel.viewState.observe(this, Observer { viewState ->
            binding?.loading?.setVisibleOrGone(viewState is ViewState.Loading)
            binding?.contacts?.setVisible()
            binding?.error?.hide()

            when (viewState) {
                is ViewState.Content<*> -> handleResult(viewState.value as? GuestListState ?: return@Observer)
                is ViewState.Error<*> -> showConnectionError(viewState.error)
                else -> Unit
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContactsSelectionBinding.bind(view)
        setupViews()
        observeViewState()
        // Loading starts after the observer is registered, so the Loading state and the result
        // both reach the views.
        viewModel.loadGuests()
    }

    private fun showSelectedChips(selectedGuests: List<RSVPGuest>) {
        // The chip row is shown only when guests are selected, and the message text only when none
        // are.
        binding?.selectedGuests.let { v -> v?.setVisibleOrGone(selectedGuests.isNotEmpty()) }
        binding?.message?.let { v -> v.setVisibleOrGone(selectedGuests.isEmpty()) }
        // All chips are removed and rebuilt from the current selection, so the row always matches
        // the list passed in.
        binding?.selectedGuestChip?.let { chipGroup ->
            chipGroup.removeAllViews()
            selectedGuests.forEach { guest ->
                (layoutInflater.inflate(
                    R.layout.view_chip,
                    chipGroup,
                    false
                ) as Chip).apply {
                    text = guest.name
                    isClickable = false
                    isCloseIconVisible = true
                    chipGroup.addView(this)
                    // Closing a chip deselects that guest, refreshes the action state and chips
                    // through updateSelection, then redraws the guest's row so its check state
                    // matches.
                    setOnCloseIconClickListener {
                        guest.isSelected = false
                        updateSelection()
                        guestAdapter?.let {
                            it.notifyItemChanged(it.items.indexOf(guest))
                        }
                    }
                }
            }
        }
    }

    private fun sendGuestIds(guestIds: List<Int>) {
        // When the message dialog finishes, this dialog closes and then notifies the caller.
        RequestRsvpMessageDialogFragment.newInstance(guestIds) {
            dismiss()
            onSendComplete?.invoke()
        }.show(parentFragmentManager, RequestRsvpMessageDialogFragment::class.java.simpleName)
    }

    /**
     * Offers cancel or retry after an invalid email; retry closes the alert and reopens the email
     * form for the same guest.
     */
    private fun retryEmailForm(guest: RSVPGuest) {
        context?.buildAlertDialog(
            titleRes = R.string.error,
            messageRes = R.string.guest_list_rsvp_guest_error_email_invalid,
            negative = AlertDialogButton(R.string.alert_button_cancel, DismissDialogListener),
            positive = AlertDialogButton(
                R.string.alert_button_retry,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Reopens the form with the guest's current data, so the user can correct the
                    // entry.
                    showEmailForm(guest)
                }
            )
        )?.show()
    }

    /**
     * A single shared listener that only closes the dialog it belongs to.
     */
    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, p1: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Given as the form's error message provider; it formats with the inverted flag and a fixed
     * tag, so an input of true produces format(false, "EmailFormBottomSheetDialog", null).
     */
    private object EmailFormAnalyticsLabeler : (Boolean) -> String {
        override fun invoke(p1: Boolean): String =
            ErrorMessageFormatter().format(
                !p1,
                "EmailFormBottomSheetDialog",
                null
            )
    }
}
