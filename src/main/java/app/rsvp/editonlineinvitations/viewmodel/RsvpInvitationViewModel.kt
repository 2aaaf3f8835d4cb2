/*
 * Drives the invitation editor through one viewState stream. loadInvitation fetches the data,
 * replaces invitationInfo, weddingInfo and templates, and showInvitation then fills the shared
 * input and emits Content. setPage, submitAction and showInvitationFile change input in place,
 * onBackPressed turns a snapshot of input into a template save or edit, and dismissDialog
 * validates input before the preview. Each remote call runs on ioScheduler, reports on
 * mainScheduler and stays in disposables until onCleared. showInvitation clears eventId, so after
 * each show setPage must pick a page for the form to pass.
 */
package app.rsvp.editonlineinvitations.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.guest.invitations.fetch.InvitationInfoFetcher
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import guest.invitation2.GuestImageUploader
import guest.invitationtemplate.InvitationTemplateRepository
import guestlist.invitation.property.RsvpInvitationView
import guestlist.invitation.state.InvitationAction
import guestlist.invitation.state.InvitationDialogState
import guestlist.invitation.state.InvitationFailure
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import java.io.File
import net.wellavik.core.domain.guest.usecases.saveinvitationtemplate.SaveInvitationTemplateInput
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.WeddingInfo
import net.wellavik.planner.multi.guestlist.presentation.fragments.rsvpeditonlineinvitations.model.InvitationInfo

/**
 * The online invitation editor: loads the invitation and its templates, keeps the edits in the
 * invitation input, uploads the cover, saves the template and checks the form before the preview.
 * selectedIndex is the id of the template being edited, null for a new one.
 */
class RsvpInvitationViewModel(
    private val getInvitationInfoUC: InvitationInfoFetcher,
    private val uploadImageUC: GuestImageUploader,
    private val saveTemplateUC: InvitationTemplateRepository
) : ViewModel(), RsvpInvitationView, ObservableHost by ObservableHostImpl() {

    /**
     * Set only with setValue on the main thread, which is why each request observes on
     * mainScheduler; setValue off the main thread throws.
     */
    override val viewState = MutableLiveData<ViewState>()
    override val templates = mutableListOf<InvitationInfo.InvitationTemplate>()
    override var selectedIndex: Int? = null
    override var weddingInfo = WeddingInfo()

    /**
     * The last loaded data: Content states are built from copies of it, and setPage looks up
     * events in it.
     */
    private var invitationInfo = InvitationInfo()
    /**
     * One object for the view model's life, edited in place; SendInvitationState receives this
     * same instance, so later edits show through it.
     */
    private val input = SendInvitationInput()

    /**
     * Only loadInvitation sets Loading; uploads and saves never do, so this stays false while they
     * run.
     */
    override fun isLoading(): Boolean = viewState.value is ViewState.Loading

    /**
     * Without an id, the next onBackPressed saves a new template instead of editing one.
     */
    override fun clearSelection() {
        selectedIndex = null
        loadInvitation()
    }

    override fun showEmptyState() {
        loadInvitation()
    }

    private fun loadInvitation() {
        viewState.value = ViewState.Loading
        // onErrorResumeNext turns a stream error into a Failure, so the subscribe below, which has
        // no error callback, never receives onError.
        getInvitationInfoUC.fetch(InvitationInfo::class)
            .onErrorResumeNext { Single.just(Failure(ErrorResponse.Unexpected(it))) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Success -> {
                        invitationInfo = result.value
                        // Set before showInvitation, which takes the website from this field.
                        weddingInfo = result.value.invitation.weddingInfo
                        // Cleared first so that a reload does not duplicate templates.
                        templates.clear()
                        templates.addAll(result.value.templates)
                        showInvitation(result.value.invitation)
                    }
                    // Without a connection the screen offers a retry; any other failure closes it.
                    is Failure -> viewState.value = ViewState.Error(
                        result.error.takeIf { it is ErrorResponse.NoInternet } ?: InvitationFailure.NetworkFailure(result.error)
                    )
                }
            }
            .addTo(disposables)
    }

    /** Fills the input from [invitation] and shows it; the couple's website stays the loaded one. */
    private fun showInvitation(invitation: InvitationInfo.Invitation) {
        // Only the website is replaced: a template keeps its own names, date and location but
        // shows the loaded website.
        val shown = invitation.copy(weddingInfo = invitation.weddingInfo.copy(website = weddingInfo.website))
        input.title = shown.title
        input.message = shown.message
        input.coverUrl = shown.coverUrl
        // eventId is cleared on every show, while vendorId and the two include flags keep whatever
        // they held.
        input.eventId = null
        input.userName = shown.weddingInfo.userName
        input.partnerName = shown.weddingInfo.partnerName
        input.date = shown.weddingInfo.date
        input.location = shown.weddingInfo.location
        // The state carries the loaded data with only the invitation swapped; invitationInfo
        // itself stays as loaded.
        viewState.value = ViewState.Content(InvitationDialogState.InvitationInfoState(invitationInfo.copy(invitation = shown)))
    }

    override fun selectTemplate(template: InvitationInfo.InvitationTemplate?) {
        // A null template gives a null id, so the next save creates a template, and the form is
        // filled from an invitation built from weddingInfo alone.
        selectedIndex = template?.id
        showInvitation(template?.invitation ?: InvitationInfo.Invitation(weddingInfo = weddingInfo))
    }

    override fun setPage(page: Int) {
        // page is matched against event ids, not positions: page 3 selects the event whose id is
        // 3, and no match leaves input and state unchanged.
        val event = invitationInfo.eventList.find { it.id == page } ?: return
        input.eventId = event.id
        viewState.value = ViewState.Content(InvitationDialogState.EventState(event))
    }

    /** Keeps an edit; an edit by the user ([enabled]) lets the template be saved again. */
    override fun submitAction(action: InvitationAction, enabled: Boolean) {
        // Fields are set as coded: TextAction sets title, LocationAction message, TitleAction
        // userName, MessageAction partnerName, and NameAction sets location from vendorName and
        // vendorId from label.
        when (action) {
            is InvitationAction.TextAction -> input.title = action.value
            is InvitationAction.LocationAction -> input.message = action.value
            is InvitationAction.TitleAction -> input.userName = action.value
            is InvitationAction.MessageAction -> input.partnerName = action.value
            is InvitationAction.NameAction -> {
                input.location = action.vendorName
                input.vendorId = action.label
            }
            is InvitationAction.TimestampAction -> input.date = action.millis
            is InvitationAction.RsvpFlagAction -> input.includeWeddingWebsite = action.enabled
            is InvitationAction.ToggleAction -> input.includeRsvp = action.enabled
        }
        // With enabled false the edit is stored without any state change.
        if (enabled) viewState.value = ViewState.Content(InvitationDialogState.IdleState)
    }

    override fun showInvitationFile(file: File) {
        uploadImageUC.uploadImage(file)
            .onErrorResumeNext { Single.just(Failure(ErrorResponse.Unexpected(it))) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Success -> {
                        // On success the returned value becomes the cover, which satisfies the
                        // cover check in dismissDialog; on failure coverUrl keeps its earlier
                        // value.
                        input.coverUrl = result.value
                        viewState.value = ViewState.Content(InvitationDialogState.IdleState)
                    }
                    is Failure -> viewState.value = ViewState.Error(InvitationFailure.ServerFailure(result.error))
                }
            }
            .addTo(disposables)
    }

    /** Saves the template being edited, or a new one. */
    override fun onBackPressed() {
        // Dismissed goes out at once, before the save starts; the outcome arrives later as
        // TemplateSelectedState or a TimeoutFailure error.
        viewState.value = ViewState.Content(InvitationDialogState.DismissedState)
        // The input's values are read here, so edits after this call do not reach the request.
        val templateInput = SaveInvitationTemplateInput(
            input.title, input.message, input.coverUrl, input.userName, input.partnerName,
            input.eventId, input.date, input.location, input.vendorId
        )
        val type = InvitationInfo.InvitationTemplate::class
        (selectedIndex?.let { saveTemplateUC.edit(it, templateInput, type) } ?: saveTemplateUC.save(templateInput, type))
            .onErrorResumeNext { Single.just(Failure(ErrorResponse.Unexpected(it))) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Success -> {
                        // Remove then add replaces an edited template and moves it to the end: ids
                        // [1, 2] become [2, 1] after editing 1; a new template is appended. Later
                        // saves then edit it.
                        templates.removeAll { it.id == result.value.id }
                        templates.add(result.value)
                        selectedIndex = result.value.id
                        viewState.value = ViewState.Content(InvitationDialogState.TemplateSelectedState(result.value.name))
                    }
                    is Failure -> viewState.value = ViewState.Error(InvitationFailure.TimeoutFailure(result.error))
                }
            }
            .addTo(disposables)
    }

    /** Checks the form: each missing field is reported, else the invitation goes to the preview. */
    override fun dismissDialog() {
        // All eight checks run, and listOfNotNull keeps their order: a blank title and a null date
        // give [ParseFailure, CacheFailure].
        val failures = listOfNotNull(
            InvitationFailure.ParseFailure().takeIf { input.title.isBlank() },
            InvitationFailure.StorageFailure().takeIf { input.userName.isBlank() },
            InvitationFailure.DecodeFailure().takeIf { input.partnerName.isBlank() },
            InvitationFailure.ValidationFailure().takeIf { input.eventId == null },
            InvitationFailure.CacheFailure().takeIf { input.date == null },
            InvitationFailure.IoFailure().takeIf { input.location.isBlank() },
            InvitationFailure.AuthFailure().takeIf { input.message.isBlank() },
            InvitationFailure.UnknownFailure().takeIf { input.coverUrl.isNullOrEmpty() }
        )
        if (failures.isEmpty()) {
            viewState.value = ViewState.Content(InvitationDialogState.SendInvitationState(input, weddingInfo.website))
        } else {
            // setValue reaches active observers at once, so each failure is delivered in turn; an
            // observer that becomes active later sees only the last.
            failures.forEach { viewState.value = ViewState.Error(it) }
        }
    }

    override fun onCleared() {
        // Cancels any request still running, so no result is set on viewState after clearing.
        disposables.dispose()
        super.onCleared()
    }
}
