/*
 * Runs a full-screen dialog for editing an online RSVP invitation. It covers the form fields, a
 * template selector, the website and request switch cards, a cover photo upload, and the step that
 * hands off to the invitation preview. User edits become InvitationAction submissions to the view
 * model. The view model answers through viewState: handleViewState turns Content values into UI
 * changes, and handleError maps Error values to field errors, snackbars, a dialog or dismissal.
 * Photo picking and cropping go to the injected CropController, driven by one-shot events observed
 * on AppEvents. The callbacks and LegacyInfoProvider are plain fields that only newInstance sets.
 */
package app.rsvp.editonlineinvitations

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import br.com.casamentos.launcher.R
import crop.ui.CropController
import app.ui.binding2.ActivityFormBinding
import app.ui.binding2.EventInfoBinding
import app.ui.binding2.SwitchCardsBinding
import app.ui.binding2.TemplateCardBinding
import app.dialog.model.AlertDialogButton
import app.tracking.AnalyticsEvent as ErrorMessageFormatter
import app.events.api.AppEvents
import app.resources.VendorSearchDialog
import guestlist.invitation.state.InvitationAction
import guestlist.invitation.state.InvitationDialogState
import guestlist.invitation.state.InvitationFailure
import guestlist.invitation.property.RsvpInvitationView
import app.rsvp.editonlineinvitations.viewmodel.RsvpInvitationViewModel
import net.wellavik.planner.multi.guestlist.presentation.invitationpreview.InvitationPreviewFragment
import app.rsvp.websitecreation.WebsiteCreationDialog
import selectorsheet.SelectorBottomSheetDialogFragment
import ui.bottomsheet.model.SimpleSelectorItem
import app.ui.util.getAbsoluteYCoordinate
import app.ui.util.hideKeyboard
import app.ui.util.loadUrl
import app.ui.util.setSafeOnClickListener
import app.ui.util.buildAlertDialog
import app.ui.util.createCustomSnackbar
import app.ui.util.customSnackbar
import n.a.h.v.util.gone as setGone
import n.a.h.v.util.invisible as setInvisible
import n.a.h.v.util.visible as setVisible
import app.ui.util.setVisibleOrGone
import app.ui.util.setVisibleOrInvisible
import welvato.WebsiteCaptionView
import app.util.ext.formatDateWithPattern
import app.util.ext.formatTime
import app.util.ext.toDate
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.legacy.provider.LegacyInfoProvider
import net.wellavik.planner.features.vendor_search.models.VendorSearchCategory
import net.wellavik.planner.multi.guestlist.presentation.commons.model.WeddingWebsite
import net.wellavik.planner.multi.guestlist.presentation.fragments.rsvpeditonlineinvitations.model.InvitationInfo
import net.wellavik.planner.ui.views.switchcard.SwitchCardView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The binding exists only between onViewCreated and onDestroyView, so every view access goes
 * through binding?. and does nothing once the view is gone.
 */
class RsvpEditOnlineInvitationsDialogFragment : DialogFragment() {

    /**
     * Koin builds an RsvpInvitationViewModel, but the fragment only talks to it through the
     * RsvpInvitationView type.
     */
    private val viewModel: RsvpInvitationView by viewModel<RsvpInvitationViewModel>()
    private val connectionViewModel: AppEvents by inject()
    /**
     * The two pairs passed to the CropController describe the same proportion, since 1024:576
     * reduces to 16:9.
     */
    private val alertPresenter: CropController by inject {
        parametersOf(Pair(1024, 576), Pair(16, 9))
    }
    /**
     * Only newInstance sets this. When it is null, the send button treats online invitations as
     * not enabled, and bindCardSwitches leaves both cards visible.
     */
    private var cardPresenter: LegacyInfoProvider? = null
    /**
     * Set in onViewCreated and cleared in onDestroyView, before the view hierarchy goes away.
     */
    private var binding: ActivityFormBinding? = null

    // Callbacks
    private var onCancelCallback: (() -> Unit)? = null
    /**
     * Invoked from the preview's completion callback in sendInvitation, just before
     * onDialogDismissed.
     */
    private var onSuccessCallback: (() -> Unit)? = null
    /**
     * Invoked only for InvitationFailure.NetworkFailure, after the dialog is dismissed.
     */
    private var onErrorCallback: (() -> Unit)? = null

    // Date and event data
    private var weddingDateSeconds: Long? = null
    /**
     * -1 means no event is selected. onEventSelected sets it and showInvitation resets it.
     * showEventPicker uses it to mark the current item.
     */
    private var selectedEventId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or the full-screen
        // theme does not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_rsvp_online_invitations_edit, container, false)

    /**
     * Order matters here: the binding must exist before bindViews and setupPhotoUpload touch
     * views. Observers are registered before clearSelection, so they receive whatever state it
     * produces.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ActivityFormBinding.bind(view)
        bindViews()
        setupPhotoUpload()
        observeViewModels()
        viewModel.clearSelection()
    }

    override fun onDestroyView() {
        // Cleared before super, so late callbacks such as crop results or posted image updates see
        // null and skip their view work.
        binding = null
        super.onDestroyView()
    }

    private fun bindToolbar(toolbar: MaterialToolbar) {
        // The navigation icon only dismisses. It does not go through onDialogDismissed, so
        // onCancelCallback does not run on this path.
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    private fun showErrorSnackbar(@StringRes titleResId: Int) {
        // createCustomSnackbar may return null, in which case nothing is shown.
        binding?.root?.createCustomSnackbar(
            getString(titleResId),
            R.color.white,
            R.color.color_error,
            null,
            null,
            null,
            Snackbar.LENGTH_SHORT
        )?.show()
    }

    private fun bindViews() {
        binding?.apply {
            bindToolbar(toolbar)
            bindTemplateDropdown(templateDropdown)
            bindCardSwitches(cards)

            // Send button
            send.setSafeOnClickListener {
                // The website card's checked state stands for whether the user wants a website
                // linked to the invitation.
                val hasWebsite = binding?.cards?.weddingCard?.cardChecked == true
                val isWebsiteEnabled = cardPresenter?.isOnlineInvitationEnabled() ?: false

                // The website editor opens only when the website card is checked but there is no
                // website yet, no load is in progress, and online invitations are not enabled. A
                // null provider counts as not enabled. Every other case goes to
                // viewModel.dismissDialog.
                val noWebsite = viewModel.weddingInfo.website.couplePath == null
                if (hasWebsite && noWebsite && !viewModel.isLoading() && !isWebsiteEnabled) {
                    openWebsiteEditor()
                } else {
                    viewModel.dismissDialog()
                }
            }

            // Upload photo button
            uploadPhoto.setSafeOnClickListener {
                // activity may be null if the fragment is detached; the CropController receives it
                // as is.
                alertPresenter.showUploadDialog(activity)
            }

            // The retry view gets both the view model and this fragment, so a retry can reach
            // both.
            connectionError.attachRetryListener(viewModel, this@RsvpEditOnlineInvitationsDialogFragment)
        }
        // The save button starts in its disabled "saved" look. Only IdleState or
        // RsvpEnabledState(true) enables it.
        setSaveButtonEnabled(false)
    }

    /**
     * Used after a successful preview as well, so a successful send runs onSuccessCallback and
     * then onCancelCallback, in that order.
     */
    private fun onDialogDismissed() {
        onCancelCallback?.invoke()
        dismiss()
    }

    private fun setupPhotoUpload() {
        // The cropped file goes to two places: the cover image (posted to the view's queue) and
        // the view model. The view model gets it even if the binding is already gone.
        alertPresenter.setOnImageCropped { file ->
            binding?.coverImage?.post {
                binding?.coverImage?.setImageURI(Uri.fromFile(file))
            }
            viewModel.showInvitationFile(file)
        }
        // A cancelled crop counts as an upload error for the user.
        alertPresenter.setOnCancel {
            showErrorSnackbar(R.string.toast_error_uploader)
        }
    }

    private fun observeViewModels() {
        // Content and Error are routed to their handlers. Every state, Loading included, then
        // passes through the visibility updates below.
        viewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                is ViewState.Content<*> -> handleViewState(viewState.value)
                is ViewState.Error<*> -> handleError(viewState.error)
                else -> Unit
            }

            // Loading shows only the spinner. Any other state hides the spinner and shows the form
            // and the submit row again.
            binding?.loadingView?.setVisibleOrGone(viewState is ViewState.Loading)
            binding?.scrollView?.setVisibleOrGone(viewState !is ViewState.Loading)
            binding?.submitContainer?.setVisibleOrGone(viewState !is ViewState.Loading)
        }

        // Each AppEvents stream delivers wrapped events. consume hands over the payload, and the
        // block forwards it to the matching CropController step: storage permission, camera
        // permission, activity result, crop start or crop result.
        connectionViewModel.observeDarkMode().observe(this) { event ->
            event?.consume {
                alertPresenter.requestStoragePermission(activity)
            }
        }
        connectionViewModel.observeOnboardingDone().observe(this) { event ->
            event?.consume {
                alertPresenter.requestCameraPermission(activity)
            }
        }
        connectionViewModel.observeLoginIntent().observe(this) { event ->
            event?.consume { intent ->
                alertPresenter.onActivityResult(activity, intent)
            }
        }
        connectionViewModel.observeShareIntent().observe(this) { event ->
            event?.consume {
                alertPresenter.loadImageForCrop(activity)
            }
        }
        // The crop result URI is read from the intent and fed straight back into loadImageForCrop.
        connectionViewModel.observeSettingsIntent().observe(this) { event ->
            event?.consume { intent ->
                val uri = alertPresenter.getCropResult(intent)
                alertPresenter.loadImageForCrop(activity, uri)
            }
        }
    }

    /**
     * Each InvitationDialogState maps to one UI update. After any of them, the connection error
     * view is hidden, because a Content state means the last request got an answer.
     */
    private fun handleViewState(viewState: Any?) {
        when (viewState) {
            is InvitationDialogState.InvitationInfoState -> showInvitation(viewState.invitationInfo)
            is InvitationDialogState.EventState -> onEventSelected(viewState.event)
            is InvitationDialogState.SendInvitationState -> sendInvitation(viewState.input, viewState.weddingWebsite)
            is InvitationDialogState.IdleState -> setSaveButtonEnabled(true)
            is InvitationDialogState.RsvpEnabledState -> setSaveButtonEnabled(viewState.enabled)
            is InvitationDialogState.DismissedState -> showSaveProgress(false)
            is InvitationDialogState.TemplateSelectedState -> {
                showSaveProgress(true)
                binding?.templateDropdown?.templateTitle?.text = viewState.templateName
            }
        }
        // Runs for every Content value, including states the when above does not match.
        binding?.connectionError?.hide()
    }

    private fun handleError(throwable: Throwable) {
        // NoInternet is the only error that passes false here.
        val shouldShowError = throwable !is ErrorResponse.NoInternet
        // The formatted message is used only in the final else branch, for failures not listed
        // below.
        val message = ErrorMessageFormatter().format(
            shouldShowError,
            "RSVPEditOnlineInvitationsDialogFragment",
            null
        )

        // Most failure types point at one form field: they set its error text and scroll it into
        // view. Parse goes to the title, Storage to the first name, Decode to the partner name,
        // Validation to the event, Cache to the date, Io to the location, and Auth to the message.
        when (throwable) {
            is InvitationFailure.TimeoutFailure -> {
                // A timed-out save clears both progress indicators and shows the save button
                // again, so the user can retry.
                showErrorSnackbar(R.string.guest_list_error_changes_not_saved)
                with(binding?.templateDropdown) {
                    this?.templateSaved?.setInvisible()
                    this?.templateSaving?.setInvisible()
                    this?.templateSave?.setVisible()
                }
            }
            is InvitationFailure.ServerFailure -> showErrorSnackbar(R.string.toast_error_uploader)
            is InvitationFailure.NetworkFailure -> {
                // Dismisses first, then tells the caller, so the caller's handler runs with this
                // dialog already closing.
                dismiss()
                onErrorCallback?.invoke()
            }
            is InvitationFailure.ParseFailure -> {
                // Each field case passes false for isScrolled, so scrollToFirstError always
                // scrolls to that field.
                binding?.form?.invitationTitle?.let { titleView ->
                    titleView.error = getString(R.string.guest_list_rsvp_invitation_error_title)
                    binding?.scrollView?.let { scrollToFirstError(it, false, titleView) }
                }
            }

            is InvitationFailure.StorageFailure -> {
                binding?.form?.userName?.let { nameView ->
                    nameView.error = getString(R.string.guest_list_rsvp_invitation_error_name)
                    binding?.scrollView?.let { scrollToFirstError(it, false, nameView) }
                }
            }

            is InvitationFailure.DecodeFailure -> {
                binding?.form?.partnerName?.let { partnerView ->
                    partnerView.error = getString(R.string.guest_list_rsvp_invitation_error_name)
                    binding?.scrollView?.let { scrollToFirstError(it, false, partnerView) }
                }
            }

            is InvitationFailure.ValidationFailure -> {
                binding?.form?.eventSelector?.let { eventView ->
                    eventView.error = getString(R.string.guest_list_rsvp_invitation_error_select_event)
                    binding?.scrollView?.let { scrollToFirstError(it, false, eventView) }
                }
            }

            is InvitationFailure.CacheFailure -> {
                binding?.form?.weddingDate?.let { dateView ->
                    dateView.error = getString(R.string.guest_list_rsvp_invitation_error_select_date)
                    binding?.scrollView?.let { scrollToFirstError(it, false, dateView) }
                }
            }

            is InvitationFailure.IoFailure -> {
                binding?.form?.weddingLocation?.let { locationView ->
                    locationView.error = getString(R.string.guest_list_rsvp_invitation_error_location)
                    binding?.scrollView?.let { scrollToFirstError(it, false, locationView) }
                }
            }

            is InvitationFailure.AuthFailure -> {
                binding?.form?.message?.let { messageView ->
                    messageView.error = getString(R.string.guest_list_rsvp_invitation_error_message)
                    binding?.scrollView?.let { scrollToFirstError(it, false, messageView) }
                }
            }
            is InvitationFailure.UnknownFailure -> showPhotoPicker()
            else -> binding?.connectionError?.showError(false, message)
        }
    }

    private fun bindTemplateDropdown(dropdownView: TemplateCardBinding) {
        // The keyboard is hidden before onBackPressed so it does not stay open over what follows.
        dropdownView.templateSave.setSafeOnClickListener { view ->
            context?.hideKeyboard(view)
            viewModel.onBackPressed()
        }
    }

    /**
     * A category without an id is sent to vendor search as -1.
     */
    private fun toVendorSearchCategory(category: InvitationInfo.VendorCategory) =
        VendorSearchCategory(category.id ?: -1, category.title)

    /**
     * Lists templates in a bottom sheet and marks the one whose id equals viewModel.selectedIndex.
     */
    private fun showTemplatePicker(templates: List<InvitationInfo.InvitationTemplate>) {
        val title = getString(R.string.guest_list_rsvp_templates)
        val typeName = getString(R.string.guest_list_rsvp_templates_selector_type)
        val emptyStateId = R.string.guest_list_rsvp_templates_selector_add_entity_option

        val items = templates.map { template ->
            SimpleSelectorItem(
                id = template.id,
                name = template.name,
                isSelected = template.id == viewModel.selectedIndex
            )
        }

        // The add-new action clears the template with null and closes the sheet. Picking an item
        // selects the matching template; if none matches, find returns null and the selection is
        // cleared. Both paths disable the save button until the view model re-enables it.
        SelectorBottomSheetDialogFragment.build(
            title = title,
            entityType = typeName,
            items = items,
            addNewStringResId = emptyStateId,
            onSelectionChanged = { dialog ->
                viewModel.selectTemplate(null)
                setSaveButtonEnabled(false)
                dialog.dismiss()
            },
            onItemClicked = { item ->
                val selectedTemplate = templates.find { it.id == item.id }
                viewModel.selectTemplate(selectedTemplate)
                setSaveButtonEnabled(false)
            }
        ).show(childFragmentManager, SelectorBottomSheetDialogFragment::class.java.simpleName)
    }

    /**
     * true shows an active "save" button. false shows disabled "saved" text in the disabled style,
     * which is also the look after a save.
     */
    private fun setSaveButtonEnabled(isEnabled: Boolean) {
        binding?.templateDropdown?.apply {
            templateSave.setText(
                if (isEnabled) R.string.save
                else R.string.guest_list_rsvp_new_template_saved
            )
            templateSave.isEnabled = isEnabled
            TextViewCompat.setTextAppearance(
                templateSave,
                if (isEnabled) R.style.Text_Button_Accent
                else R.style.Text_Button_Disabled
            )
        }
    }

    /**
     * Fills the whole form from the loaded invitation. Listeners are cleared before any text is
     * set and rebound afterwards, so filling the fields doesn't fire text-change actions.
     * prefillFromInvitation then sends the values explicitly.
     */
    private fun showInvitation(invitationInfo: InvitationInfo) {
        binding?.apply {
            templateDropdown.root.setSafeOnClickListener {
                showTemplatePicker(viewModel.templates)
            }
            // A null or empty title falls back to the "new template" label.
            templateDropdown.templateTitle.text = invitationInfo.invitation.title
                ?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.guest_list_rsvp_new_template)

            clearFormListeners(form)
            clearCardListeners(cards)

            // Cover image
            coverImage.apply {
                // An empty URL counts as missing, so the placeholder drawable is shown.
                val coverUrl = invitationInfo.invitation.coverUrl?.takeIf { it.isNotEmpty() }
                if (coverUrl != null) {
                    loadUrl(coverUrl)
                } else {
                    setImageResource(R.drawable.cdown_nonauth_photo)
                }
            }

            // Invitation title
            form.invitationTitle.apply {
                text = invitationInfo.invitation.title
            }

            // Personal message
            form.message.apply {
                text = invitationInfo.invitation.message
            }

            // Partner 1 name
            form.userName.apply {
                text = invitationInfo.invitation.weddingInfo.userName
                // A name is editable only while empty. Once it is filled from the invitation, the
                // field no longer takes focus.
                getEditText().isFocusable = text.isNullOrEmpty()
            }

            // Partner 2 name
            form.partnerName.apply {
                text = invitationInfo.invitation.weddingInfo.partnerName
                getEditText().isFocusable = text.isNullOrEmpty()
            }

            // Event selection
            form.eventSelector.apply {
                // The event field takes no typing and is cleared here. prefillFromInvitation fills
                // it when the invitation's eventId matches an event. Clicks open the picker only
                // when there is at least one event.
                getEditText().isFocusable = false
                getEditText().setText(null)
                getEditText().setSafeOnClickListener {
                    invitationInfo.eventList.takeIf { it.isNotEmpty() }?.let { events ->
                        showEventPicker(events)
                    }
                }
            }

            // Wedding date
            form.weddingDate.apply {
                // Only positive values are formatted. A date of 0 or null leaves the field blank,
                // while weddingDateSeconds still keeps the raw value.
                text = invitationInfo.invitation.weddingInfo.date
                    ?.takeIf { it > 0 }
                    ?.let { it.formatTime("MMMM dd, yyyy") }
                weddingDateSeconds = invitationInfo.invitation.weddingInfo.date
            }

            // Wedding location
            form.weddingLocation.apply {
                getEditText().isFocusable = false
                getEditText().setSafeOnClickListener {
                    // A free-text entry reports a null vendor id, and a chosen vendor reports its
                    // companyId. Both set the field text, clear its error and submit a NameAction.
                    openVendorSearch(toVendorSearchCategory(invitationInfo.vendorCategory)) { name, vendorId ->
                        text = name
                        error = null
                        viewModel.submitAction(InvitationAction.NameAction(name, vendorId))
                    }
                }
            }
            // Set after the click listener is attached. The location field has no text listener,
            // so this does not submit anything.
            form.weddingLocation.text = invitationInfo.invitation.weddingInfo.location

            // Wedding website card
            cards.weddingCard.setCardChecked(true)
            // A missing couplePath means there is no website yet, so the card offers to create one
            // instead of showing URLs.
            val website = invitationInfo.invitation.weddingInfo.website
            if (website.couplePath == null) {
                showCreateWebsiteOption(cards.weddingCard)
            } else {
                cards.weddingCard.showWebsiteCard(
                    bestManUrl = website.path,
                    partnerUrl = website.couplePath,
                    premiumUrl = website.premiumUrl
                )
            }

            // Rebinding here reattaches the listeners cleared above and sends the card states
            // (weddingCard just checked) to the view model.
            bindFormFields(form)
            bindCardSwitches(cards)

            // Pre-fill with invitation data
            prefillFromInvitation(invitationInfo)
        }
        // Reset after prefilling. Only onEventSelected sets it again, when an EventState arrives.
        selectedEventId = -1
    }

    /**
     * Sends the invitation's values through the same action types the text listeners use: title as
     * TextAction, message as LocationAction, first name as TitleAction, partner name as
     * MessageAction, location as NameAction with no vendor. The view model therefore sees loaded
     * and typed values the same way.
     */
    private fun prefillFromInvitation(invitationInfo: InvitationInfo) {
        val invitation = invitationInfo.invitation

        viewModel.submitAction(InvitationAction.TextAction(invitation.title), false)
        viewModel.submitAction(InvitationAction.LocationAction(invitation.message), false)

        val weddingInfo = invitation.weddingInfo
        viewModel.submitAction(InvitationAction.TitleAction(weddingInfo.userName), false)
        viewModel.submitAction(InvitationAction.MessageAction(weddingInfo.partnerName), false)
        viewModel.submitAction(InvitationAction.NameAction(weddingInfo.location, null), false)

        // Find and select matching event
        invitationInfo.eventList
            .firstOrNull { it.id == invitation.eventId }
            ?.let { event ->
                viewModel.setPage(event.id)
                // Sets the title directly as well as calling setPage, so the field shows the event
                // without waiting for the view model's EventState.
                binding?.form?.eventSelector?.text = event.title
            }
    }

    /**
     * Each text change is sent without the false flag used during prefill, and clears that field's
     * error right away. The date field opens the picker instead of taking input.
     */
    private fun bindFormFields(form: EventInfoBinding) {
        clearFormErrors(form)

        form.invitationTitle.setOnTextChanged { newText ->
            viewModel.submitAction(InvitationAction.TextAction(newText))
            form.invitationTitle.error = null
        }

        form.userName.setOnTextChanged { newText ->
            viewModel.submitAction(InvitationAction.TitleAction(newText))
            form.userName.error = null
        }

        form.partnerName.setOnTextChanged { newText ->
            viewModel.submitAction(InvitationAction.MessageAction(newText))
            form.partnerName.error = null
        }

        form.message.setOnTextChanged { newText ->
            viewModel.submitAction(InvitationAction.LocationAction(newText))
            form.message.error = null
        }

        form.weddingDate.getEditText().apply {
            isFocusable = false
            setSafeOnClickListener {
                showDatePicker()
            }
        }
    }

    /**
     * Clears every field error that handleError can set, so a reloaded invitation starts without
     * errors.
     */
    private fun clearFormErrors(form: EventInfoBinding) {
        form.apply {
            invitationTitle.error = null
            userName.error = null
            partnerName.error = null
            eventSelector.error = null
            weddingDate.error = null
            weddingLocation.error = null
            message.error = null
        }
    }

    /**
     * Clears all five text listeners before showInvitation sets text, weddingLocation included.
     */
    private fun clearFormListeners(form: EventInfoBinding) {
        form.apply {
            invitationTitle.setOnTextChanged(null)
            userName.setOnTextChanged(null)
            partnerName.setOnTextChanged(null)
            weddingLocation.setOnTextChanged(null)
            message.setOnTextChanged(null)
        }
    }

    /**
     * Runs from both bindViews and showInvitation. It sends both card states, keeps the request
     * card's state in sync, and makes a tap toggle the card. When the provider reports online
     * invitations enabled, both cards are hidden and unchecked. The wedding card's own listener is
     * set by showCreateWebsiteOption or showWebsiteCard.
     */
    private fun bindCardSwitches(cards: SwitchCardsBinding) {
        viewModel.submitAction(InvitationAction.RsvpFlagAction(cards.weddingCard.cardChecked), false)
        viewModel.submitAction(InvitationAction.ToggleAction(cards.requestCard.cardChecked), false)

        cards.requestCard.setOnCheckedChanged { isToggled ->
            viewModel.submitAction(InvitationAction.ToggleAction(isToggled), false)
        }

        cards.requestCard.setSafeOnClickListener {
            // Flipping cardChecked fires the checked-change listener above, which submits the new
            // ToggleAction.
            cards.requestCard.cardChecked = cards.requestCard.cardChecked.not()
        }

        cardPresenter?.let {
            if (it.isOnlineInvitationEnabled()) {
                cards.weddingCard.setGone()
                cards.requestCard.setGone()
                cards.weddingCard.setCardChecked(false)
                cards.requestCard.setCardChecked(false)
            }
        }
    }

    /**
     * Only the checked-change listeners are removed; click listeners are replaced when they are
     * set again.
     */
    private fun clearCardListeners(cards: SwitchCardsBinding) {
        cards.apply {
            weddingCard.setOnCheckedChanged(null)
            requestCard.setOnCheckedChanged(null)
        }
    }

    /**
     * Opens a date picker at the stored wedding date, or at today when none is stored.
     */
    private fun showDatePicker() {
        context?.let { ctx ->
            val calendar = Calendar.getInstance()
            val date = weddingDateSeconds?.toDate() ?: Date()

            with(calendar) {
                time = date
            }

            // Set once the dialog exists, so the date listener can close it
            var dismissDatePicker: (() -> Unit)? = null

            // Calendar months are zero-based, and DatePickerDialog uses the same indexing, so the
            // value passes through unchanged.
            val datePickerDialog = DatePickerDialog(
                ctx,
                { _, year, month, dayOfMonth ->
                    dismissDatePicker?.invoke()
                    onDateChosen(year, month, dayOfMonth)
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            // Assigned after construction because the listener lambda cannot refer to
            // datePickerDialog while it is still being declared.
            dismissDatePicker = { datePickerDialog.dismiss() }

            datePickerDialog.show()
        }
    }

    /**
     * Starts from the current time and replaces only year, month and day, so the stored value
     * keeps the current time of day. month is zero-based, so 5 means June.
     */
    private fun onDateChosen(year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val date = calendar.time
        // Milliseconds are truncated to whole seconds, e.g. 1700000000123 ms becomes 1700000000 s,
        // matching the seconds-based date in the invitation.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(date.time)
        weddingDateSeconds = seconds
        viewModel.submitAction(InvitationAction.TimestampAction(seconds))

        binding?.form?.weddingDate?.let { dateView ->
            with(dateView) {
                text = date.formatDateWithPattern("MMMM dd, yyyy")
                error = null
            }
        }
    }

    /**
     * Shows vendor search for the location. onSubmit forwards a typed name with no vendor id.
     * onVendorSelected closes the dialog and forwards the vendor's name and companyId.
     */
    private fun openVendorSearch(
        category: VendorSearchCategory,
        callback: (String, String?) -> Unit
    ) {
        VendorSearchDialog.newInstance(
            category = category,
            titleRes = R.string.hsc_vendor_team_dialog_choose_vendor_caption,
            headerRes = R.string.guest_list_rsvp_wedding_location_header,
            vendorTotal = R.string.hsc_vendor_search_add_title,
            vendorCount = R.string.hsc_vendor_search_title,
            showStillLooking = false
        ).apply {
            onSubmit = { name, _ -> callback(name, null) }
            onVendorSelected = {
                dismiss()
                callback(it.name, it.companyId)
            }
        }.show(childFragmentManager, VendorSearchDialog::class.java.simpleName)
    }

    /**
     * Lists the events in a bottom sheet and marks selectedEventId. A pick only calls setPage; the
     * field changes when the view model answers with an EventState that reaches onEventSelected.
     */
    private fun showEventPicker(events: List<InvitationInfo.Event>) {
        val title = getString(R.string.guest_list_rsvp_choose_an_event)

        val items = events.map { event ->
            SimpleSelectorItem(
                id = event.id,
                name = event.title,
                isSelected = event.id == selectedEventId
            )
        }

        SelectorBottomSheetDialogFragment.build(
            title = title,
            items = items,
            showAction = false,
            onItemClicked = { item ->
                viewModel.setPage(item.id)
            }
        ).show(childFragmentManager, SelectorBottomSheetDialogFragment::class.java.simpleName)
    }

    /**
     * Updates the field, clears its validation error and records the id that the picker marks next
     * time.
     */
    private fun onEventSelected(event: InvitationInfo.Event) {
        binding?.form?.eventSelector?.apply {
            text = event.title
            error = null
        }
        selectedEventId = event.id
    }

    /**
     * Adds a "create website" prompt to the card. Unchecking sends RsvpFlagAction(false). Checking
     * opens the website editor and unchecks the card again, so the card stays off until
     * openWebsiteEditor's success callback checks it. Tapping the card also opens the editor.
     */
    private fun showCreateWebsiteOption(websiteCard: SwitchCardView) {
        val titleView = TextView(
            ContextThemeWrapper(
                websiteCard.context,
                R.style.Text_Button_Accent
            )
        )
        titleView.text = getString(R.string.guest_list_rsvp_create_website_now)
        websiteCard.addContent(titleView)

        websiteCard.setOnCheckedChanged { isChecked ->
            if (isChecked.not()) {
                viewModel.submitAction(InvitationAction.RsvpFlagAction(isChecked), false)
            } else if (isChecked) {
                openWebsiteEditor()
                websiteCard.setCardChecked(false)
            }
        }

        websiteCard.setSafeOnClickListener {
            openWebsiteEditor()
        }
    }

    /**
     * Fills the card with the website caption. The title is the path. The body is premiumUrl when
     * it is non-empty, otherwise couplePath. The title line shows only when premiumUrl is null or
     * empty. Example: premiumUrl null gives couplePath as the body with the title visible.
     */
    private fun SwitchCardView.showWebsiteCard(
        bestManUrl: String?,
        partnerUrl: String?,
        premiumUrl: String?
    ) {
        val titleView = WebsiteCaptionView(context).apply {
            title = bestManUrl
            body = (
                premiumUrl?.takeIf { it.isNotEmpty() } ?: partnerUrl
            )
        }

        titleView.viewBinding.tvTitle.setVisibleOrGone(
            premiumUrl.isNullOrEmpty()
        )

        this.addContent(titleView)
        // Checking or unchecking sends the flag, and tapping the card flips it, which goes through
        // this same listener.
        this.setOnCheckedChanged { isChecked ->
            viewModel.submitAction(InvitationAction.RsvpFlagAction(isChecked), false)
        }

        this.setSafeOnClickListener {
            this.setCardChecked(this.cardChecked.not())
        }
    }

    /**
     * Scrolls so the view sits two of its own heights below the top. For a view at y 900 that is
     * 60 tall, the scroll goes to 780; a null view scrolls to 0. This runs only when isScrolled is
     * false, and the result is always true.
     */
    private fun scrollToFirstError(scrollView: ScrollView, isScrolled: Boolean, view: View?): Boolean {
        var scrolled = isScrolled
        if (!scrolled) {
            scrollView.scrollTo(0, (view?.getAbsoluteYCoordinate() ?: 0) - (view?.height ?: 0) * 2)
            scrolled = true
        }
        return scrolled
    }

    /**
     * Opens website creation with the names from the form and the current date. hideDate is true
     * only when the chosen date equals the date stored in the view model. On success the website
     * is saved on viewModel.weddingInfo, and the card is checked and filled.
     */
    private fun openWebsiteEditor() {
        val bride = binding?.form?.userName?.text
        val groom = binding?.form?.partnerName?.text
        val hasCustomDate = weddingDateSeconds != null &&
                weddingDateSeconds == viewModel.weddingInfo?.date
        val existingWebsite = viewModel.weddingInfo?.website?.path

        WebsiteCreationDialog.newInstance(
            userName = bride,
            partnerName = groom,
            date = weddingDateSeconds,
            hideDate = hasCustomDate,
            path = existingWebsite,
            onWebsiteCreatedSuccess = { website ->
                viewModel.weddingInfo?.website = website
                binding?.cards?.weddingCard?.setCardChecked(true)
                binding?.cards?.weddingCard?.showWebsiteCard(
                    bestManUrl = website.path,
                    partnerUrl = website.couplePath,
                    premiumUrl = website.premiumUrl
                )
                showWebsiteSuccessSnackbar()
            }
        ).show(childFragmentManager, WebsiteCreationDialog::class.java.simpleName)
    }

    /**
     * Returns null when a snackbar can't be built, in which case nothing shows.
     */
    private fun showWebsiteSuccessSnackbar() {
        customSnackbar(
            title = getString(R.string.guest_list_rsvp_creation_website_success),
            textColor = R.color.white,
            backgroundColor = R.color.green_check,
            iconRes = R.drawable.ic_check_white_18dp
        )?.show()
    }

    /**
     * Runs only while the view exists. It opens the preview with the selected index, the event
     * field text (an empty string when null) and the website. When the preview completes, the
     * success callback runs and this dialog closes.
     */
    private fun sendInvitation(input: SendInvitationInput, website: WeddingWebsite) {
        binding?.let {
            val position = viewModel.selectedIndex
            val name = binding?.form?.eventSelector?.text ?: ""
            InvitationPreviewFragment
                .create(position, input, name, website) {
                    onSuccessCallback?.invoke()
                    onDialogDismissed()
                }.show(childFragmentManager, InvitationPreviewFragment::class.java.simpleName)
        }
    }

    /**
     * Always hides the save button. true shows the check, disables saving and, after 3000 ms,
     * hides both indicators and shows the save button again in its disabled "saved" look. false
     * shows only the spinner and sets no timer, so it stays until another state changes the row.
     */
    private fun showSaveProgress(showChecked: Boolean) {
        binding?.templateDropdown?.apply {
            templateSave.setInvisible()
            templateSaved.setVisibleOrInvisible(showChecked)
            templateSaving.setVisibleOrInvisible(showChecked.not())

            if (showChecked) {
                setSaveButtonEnabled(false)
                // The delayed runnable holds the template views directly, so it runs even if the
                // binding has been cleared by then.
                Handler().postDelayed(
                    {
                        templateSaved.setInvisible()
                        templateSaving.setInvisible()
                        templateSave.setVisible()
                    },
                    TimeUnit.SECONDS.toMillis(3)
                )
            }
        }
    }

    /**
     * A plain message dialog for UnknownFailure; its only button closes it.
     */
    private fun showPhotoPicker() {
        context?.let { ctx ->
            ctx.buildAlertDialog(
                messageRes = R.string.guest_list_rsvp_select_photo,
                positive = AlertDialogButton(
                    R.string.alert_button_ok,
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
            )?.show()
        }
    }

    companion object {
        /**
         * The provider has no default and comes last, so callers must pass it by name when any
         * callback is left out. All four values are stored in fields before the fragment is shown.
         */
        fun newInstance(
            onCancel: (() -> Unit)? = null,
            onSuccess: (() -> Unit)? = null,
            onError: (() -> Unit)? = null,
            legacyInfoProvider: LegacyInfoProvider?
        ): RsvpEditOnlineInvitationsDialogFragment {
            return RsvpEditOnlineInvitationsDialogFragment().apply {
                this.onCancelCallback = onCancel
                this.onSuccessCallback = onSuccess
                this.onErrorCallback = onError
                this.cardPresenter = legacyInfoProvider
            }
        }
    }
}
