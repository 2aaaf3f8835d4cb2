/*
 * Backs the invitation screen: on construction it saves or edits a template built from the send
 * input, and on request it sends invitations and publishes the outcome as view state. Both streams
 * subscribe on the io scheduler and are added to the shared disposables, which onCleared disposes.
 * The template step only writes coverUrl back into the shared SendInvitationInput, and the send
 * step reads that same object, so a cover URL saved before sending goes out with it. The Loading
 * state also blocks a second send while one is pending.
 */
package app.guestlist.invitation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.guestlist.error.InvitationError
import app.guestlist.error.Sentinel
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import guest.invitation.InvitationSender
import guest.invitation.SendError
import guest.invitationtemplate.InvitationTemplateRepository
import io.reactivex.rxkotlin.addTo
import net.wellavik.core.domain.guest.usecases.saveinvitationtemplate.SaveInvitationTemplateInput
import net.wellavik.core.domain.guest.usecases.sendinvitation.SendInvitationInput
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.fragments.rsvpeditonlineinvitations.model.InvitationInfo

class InvitationPresenter(private val templateId: Int?,
                          private val sendInvitationInput: SendInvitationInput,
                          private val sendInvitationUC: InvitationSender,
                          private val saveTemplateUC: InvitationTemplateRepository)
    : ViewModel(),
        GuestInvitationContract,
        ObservableHost by ObservableHostImpl() {

    /**
     * Built on first access by ViewStateFactory; getViewState returns this same instance every
     * time.
     */
    private val viewStateData by lazy(ViewStateFactory)

    /**
     * Starts the template request as soon as the presenter is created, without waiting for the
     * view.
     */
    init {
        this.loadTemplate()
    }

    override fun getEventId(): Int? {
        return this.sendInvitationInput.eventId
    }

    private fun toTemplateInput(input: SendInvitationInput): SaveInvitationTemplateInput =
            SaveInvitationTemplateInput(input.title, input.message,
                    input.coverUrl, input.userName, input.partnerName,
                    input.eventId, input.date, input.location,
                    input.vendorId)

    private fun isLoading(): Boolean = getViewState().value is ViewState.Loading

    private fun showLoading() {
        getViewState().value = ViewState.Loading
    }

    // Saves a new template or updates the existing one, then keeps the resulting cover URL
    private fun loadTemplate() {
        // A non-null templateId edits that template and null saves a new one; both use the input
        // converted by toTemplateInput.
        val request = this.templateId?.let {
            saveTemplateUC.edit(it, toTemplateInput(sendInvitationInput),
                    InvitationInfo.InvitationTemplate::class)
        } ?: saveTemplateUC.save(toTemplateInput(sendInvitationInput),
                InvitationInfo.InvitationTemplate::class)
        // Errors become a Failure via InvitationFailureMapper and are otherwise dropped; view
        // state is never touched here, so a failed save is silent.
        request.onErrorReturn(InvitationFailureMapper)
                .subscribeOn(ioScheduler)
                .doOnSuccess {
                    // Only a successful result updates coverUrl; there is no observeOn before
                    // this, so the write is not moved to the main thread.
                    if (it is Success)
                        this.sendInvitationInput.coverUrl = it.value.invitation.coverUrl
                }
                .subscribe()
                .addTo(disposables)
    }

    override fun sendInvitation(guestIdList: List<Int>) {
        // Ignores repeat calls while a send is pending; Loading is replaced by Content or Error
        // once the result arrives.
        if (this.isLoading()) return
        this.showLoading()
        // Mutates the shared input, so these guest ids remain on it for later sends.
        this.sendInvitationInput.guestIdList = guestIdList
        // A thrown error is mapped to a NotSent failure, so it still reaches the view as Error and
        // the state leaves Loading.
        sendInvitationUC.send(sendInvitationInput)
                .onErrorReturn(SendFailureMapper)
                .subscribeOn(ioScheduler)
                .map {
                    // Success yields Content holding the NoneState marker; Failure yields Error
                    // with the error from mapSendError.
                    when (it) {
                        is Success -> ViewState.Content<Sentinel>(Sentinel.NoneState)
                        is Failure -> ViewState.Error(mapSendError(it.error))
                    }
                }
                .observeOn(mainScheduler)
                .subscribe(getViewState()::setValue)
                .addTo(disposables)
    }

    /**
     * NotSent, which SendFailureMapper produces, becomes a CauseError without its cause; any other
     * error passes through unchanged.
     */
    private fun mapSendError(response: ErrorResponse): ErrorResponse =
            when (response) {
                is SendError.NotSent -> InvitationError.CauseError()
                else -> response
            }

    /**
     * Disposes the template and send subscriptions so pending streams stop when the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    override fun getViewState(): MutableLiveData<ViewState> = viewStateData

}
