/*
 * Shows a full-screen dialog where the user writes an RSVP request message for a list of guests
 * and picks whether it points to the wedding website or to the public RSVP URL. When the view is
 * created it binds the views and wires listeners that push edits to the presenter. It then
 * observes the presenter's viewState and asks it to load the form. The observer sends content
 * states to form binding, card checking or closing, and sends errors to an inline view, a snackbar
 * or a retry dialog. If the website card is checked while no website exists, sending opens website
 * creation first.
 */
package app.guestlist.rsvp.requestmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import br.com.casamentos.launcher.R.drawable as AppDrawables
import br.com.casamentos.launcher.R.color as ColorRes
import br.com.casamentos.launcher.R.layout as LayoutIds
import br.com.casamentos.launcher.R.string as StringRes
import app.R.StyleIds
import app.di2.ViewIds
import app.ui.util.setVisibleOrGone
import app.dialog.model.AlertDialogButton
import app.events.api.AppEvents
import app.events.model.ConsumableEvent
import app.ui.binding2.RsvpWebsiteBinding
import app.ui.util.buildAlertDialog
import app.ui.util.setSafeOnClickListener
import app.ui.util.customSnackbar
import app.tracking.AnalyticsEvent as ErrorMessageFormatter
import com.google.android.material.appbar.MaterialToolbar
import guestlist.invitation.message.model.MessageError
import guestlist.invitation.message.model.MessageMode
import guestlist.invitation.message.model.MessageState
import guestlist.invitation.message.presentation.InvitationPresenter
import guestlist.invitation.message.presentation.InvitationView
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.fragments.rsvprequestmessage.model.RequestForm
import net.wellavik.planner.ui.views.checkcard.CheckCardView
import welvato.WebsiteCaptionView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.rsvp.websitecreation.WebsiteCreationDialog

class RequestRsvpMessageDialogFragment : DialogFragment() {

    // Held only in a field: a dialog the system rebuilds still sends, but calls no one on closing.
    private var onCloseCallback: (() -> Unit)? = null

    // Read from the arguments newInstance sets, so a dialog the system rebuilds keeps its guests.
    private val guestIdList: List<Int>
        get() = requireArguments().getIntegerArrayList(GUEST_ID_LIST).orEmpty()

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every UI access goes through this
     * nullable field and skips its work once the view is gone.
     */
    private var binding: RsvpWebsiteBinding? = null

    /**
     * The presenter is created lazily from guestIdList, read from the arguments when onViewCreated
     * first touches viewModelFor.
     */
    private val viewModelFor: InvitationView by viewModel<InvitationPresenter> { parametersOf(guestIdList) }

    /**
     * Used only on closing, to post the presenter's subject as a ConsumableEvent when the website
     * card is checked.
     */
    private val sharedViewModel: AppEvents by inject()

    /**
     * True once the loaded or newly created website has a couplePath; the send action reads it to
     * decide between creating a website and sending.
     */
    private var hasWeddingWebsite = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragment_request_rsvp_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RsvpWebsiteBinding.bind(view)
        // Listeners and the observer are attached before the load is requested, so the state that
        // loadRequestForm produces is handled.
        bindListeners()
        observeViewState()
        viewModelFor.loadRequestForm()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The error view is visible only for NoInternet. For example, NoInternet leaves the view
     * visible and calls showError(true, message), while any other error that is not a
     * ThrowableError hides the view but still calls showError(false, message).
     */
    private fun showErrorState(error: Throwable) {
        binding?.error?.setVisibleOrGone(error is ErrorResponse.NoInternet)

        if (error is MessageError.ThrowableError) {
            showRetryDialog()
        } else {
            val noInternet = error is ErrorResponse.NoInternet
            val errorMessage = ErrorMessageFormatter().format(
                !noInternet,
                "RequestRSVPMessageDialogFragment",
                null
            )
            binding?.error?.showError(noInternet, errorMessage)
        }
    }

    /**
     * Each error is handled on its own, so one list can both mark the message field and show the
     * selection snackbar; error types not matched here are ignored.
     */
    private fun handleErrors(errors: ArrayList<Throwable>) {
        errors.forEach { error ->
            when (error) {
                is MessageError.WrappedThrowableError -> showInvitationError()
                is MessageError.ChainedThrowableError -> showSelectionError()
            }
        }
    }

    /**
     * The error view is hidden after every content state, including states matched by none of the
     * branches.
     */
    private fun handleContentState(contentState: Any?) {
        when (contentState) {
            is MessageState.FormLoaded -> bindForm(contentState.formInfo)
            is MessageState.ModeSelected -> updateCheckedCards(contentState.mode)
            is MessageState.Idle -> {
                notifyDismissed()
                // The subject is posted only when it is non-null and the website card is checked;
                // it is read after notifyDismissed has run.
                viewModelFor.getSubject()?.takeIf { binding?.weddingWebsite?.cardChecked == true }?.let {
                    sharedViewModel.observeSessionId().value = ConsumableEvent(it)
                }
            }
        }
        binding?.error?.hide()
    }

    /**
     * The creation dialog is prefilled from the presenter's wedding info, with hideDate true when
     * a date already exists. On success the subject becomes the admin URL and the website is
     * stored back, and hasWeddingWebsite is recomputed. A response with a null couplePath leaves
     * it false, so the next send opens creation again.
     */
    private fun createWebsite() {
        WebsiteCreationDialog.newInstance(
            userName = viewModelFor.getWeddingInfo()?.userName,
            partnerName = viewModelFor.getWeddingInfo()?.partnerName,
            date = viewModelFor.getWeddingInfo()?.date,
            hideDate = viewModelFor.getWeddingInfo()?.date != null,
            path = viewModelFor.getWeddingInfo()?.website?.path,
            onWebsiteCreatedSuccess = { response ->
                viewModelFor.setSubject(response.adminUrl)
                viewModelFor.getWeddingInfo()?.website = response
                hasWeddingWebsite = viewModelFor.getWeddingInfo()?.website?.couplePath != null
                binding?.weddingWebsite?.cardChecked = true
                binding?.weddingWebsite?.let { showWebsiteCard(it, response.path, response.couplePath, response.premiumUrl) }
                customSnackbar(
                    getString(StringRes.guest_list_rsvp_creation_website_success),
                    ColorRes.white,
                    ColorRes.green_check,
                    iconRes = AppDrawables.ic_check_white_18dp
                )?.show()
            }
        ).show(parentFragmentManager, WebsiteCreationDialog::class.java.simpleName)
    }

    /**
     * This replaces the card's click listener, so a tap opens website creation instead of checking
     * the card.
     */
    private fun showCreateWebsiteOption(weddingWebsite: CheckCardView) {
        weddingWebsite.setContent(
            TextView(ContextThemeWrapper(weddingWebsite.context, StyleIds.Text_Button_Accent)).apply {
                text = getString(StringRes.guest_list_rsvp_create_website_now)
            }
        )
        weddingWebsite.setSafeOnClickListener { createWebsite() }
    }

    private fun setupToolbar(toolbar: MaterialToolbar) {
        toolbar.setNavigationOnClickListener { dismiss() }
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == ViewIds.send) {
                // Creating the website does not send, so after creation the user has to tap send
                // again.
                if (binding?.weddingWebsite?.cardChecked == true && !hasWeddingWebsite) {
                    createWebsite()
                } else {
                    viewModelFor.sendInvitationMessage()
                }
                true
            } else {
                // Only the send item is consumed; other menu items fall through to default
                // handling.
                false
            }
        }
    }

    private fun bindListeners() {
        val unsafeBinding = binding ?: return
        unsafeBinding.run {
            setupToolbar(toolbar)

            // Typing also clears the inline error that showInvitationError sets.
            message.setOnTextChanged { text ->
                viewModelFor.setMessage(text)
                message.error = null
            }

            // Only checking a card changes the mode. On a ModeSelected state, updateCheckedCards
            // then sets both cards so that the other one is unchecked.
            weddingWebsite.setOnCheckedChanged { isChecked ->
                if (isChecked) {
                    viewModelFor.setMessageMode(MessageMode.WEDDING_WEBSITE)
                }
            }

            requestRsvp.setOnCheckedChanged { isChecked ->
                if (isChecked) {
                    viewModelFor.setMessageMode(MessageMode.PUBLIC_URL)
                }
            }

            // A tap on this card toggles it, unlike the website card, whose listener only checks
            // it.
            requestRsvp.setSafeOnClickListener {
                requestRsvp.cardChecked = !requestRsvp.cardChecked
            }

            error.attachRetryListener(viewModelFor, this@RequestRsvpMessageDialogFragment)
        }
    }

    private fun bindForm(form: RequestForm) {
        val unsafeBinding = binding ?: return
        unsafeBinding.run {
            message.text = form.message
            // The cursor is moved to the end of the prefilled text.
            message.text?.let {
                message.getEditText().setSelection(it.length)
            }

            form.weddingInfo.website.run {
                hasWeddingWebsite = couplePath != null
                // The website card starts checked on every form load, whether or not a website
                // exists.
                weddingWebsite.cardChecked = true

                if (couplePath == null) {
                    showCreateWebsiteOption(weddingWebsite)
                } else {
                    showWebsiteCard(weddingWebsite, path, couplePath, premiumUrl)
                }
            }
        }
    }

    /**
     * A non-empty premium URL hides the title and takes the body's place. For example, premiumUrl
     * "" keeps the given body and leaves the title visible.
     */
    private fun showWebsiteCard(card: CheckCardView, title: String?, body: String?, premiumUrl: String?) {
        WebsiteCaptionView(card.context).apply {
            this.title = title
            // The premium URL replaces the regular body when present
            this.body = premiumUrl?.takeIf { it.isNotEmpty() } ?: body
            viewBinding.tvTitle.setVisibleOrGone(premiumUrl.isNullOrEmpty())
        }.run {
            card.setContent(this)
        }
        card.setSafeOnClickListener {
            // A tap only checks the card and never unchecks it; the other card's mode change is
            // what unchecks it.
            if (!card.cardChecked) card.cardChecked = true
        }
    }

    /**
     * Each of the two modes checks exactly one card; any other mode unchecks both.
     */
    private fun updateCheckedCards(mode: MessageMode) {
        binding?.run {
            weddingWebsite.cardChecked = mode == MessageMode.WEDDING_WEBSITE
            requestRsvp.cardChecked = mode == MessageMode.PUBLIC_URL
        }
    }

    private fun observeViewState() {
        // The observer is tied to the fragment's lifecycle, not the view's, so it can fire while
        // binding is null. The loading indicator is visible only in the Loading state.
        viewModelFor.viewState.observe(this) { state ->
            binding?.loading?.setVisibleOrGone(state is ViewState.Loading)

            when (state) {
                is ViewState.Content<*> -> handleContentState(state.value)
                is ViewState.Error<*> -> showErrorState(state.error)
                is ViewState.MultipleErrors -> (state.errors as? ArrayList<Throwable>)?.let { handleErrors(it) }
                else -> Unit
            }
        }
    }

    private fun showSelectionError() {
        customSnackbar(
            getString(StringRes.guest_list_rsvp_error_invitation_message_via_selection),
            ColorRes.white,
            ColorRes.color_error
        )?.show()
    }

    private fun showRetryDialog() {
        // Nothing is shown when the fragment has no context. Retry closes the dialog and sends the
        // same message again.
        context?.buildAlertDialog(
            titleRes = StringRes.error,
            messageRes = StringRes.guest_list_rsvp_error_invitation_message_not_sent,
            negative = AlertDialogButton(StringRes.alert_button_cancel) { dialog, _ ->
                dialog.dismiss()
            },
            positive = AlertDialogButton(StringRes.alert_button_retry) { dialog, _ ->
                dialog.dismiss()
                viewModelFor.sendInvitationMessage()
            }
        )?.show()
    }

    private fun showInvitationError() {
        binding?.run {
            // The error stays on the message field until the next text change clears it.
            message?.error = getString(StringRes.guest_list_rsvp_invitation_error_message)
        }
    }

    private fun notifyDismissed() {
        // The callback runs before dismiss, and only when the instance was built by newInstance
        // with a callback.
        onCloseCallback?.invoke()
        dismiss()
    }

    companion object {
        private const val GUEST_ID_LIST = "guestIdList"

        fun newInstance(
            guestIdList: List<Int>,
            onCloseCallback: (() -> Unit)?
        ) = RequestRsvpMessageDialogFragment().apply {
            // The ids are copied into an ArrayList in the arguments so a rebuilt dialog can read
            // them back; the callback is kept only in the field.
            arguments = Bundle().apply { putIntegerArrayList(GUEST_ID_LIST, ArrayList(guestIdList)) }
            this.onCloseCallback = onCloseCallback
        }
    }
}
