/*
 * A ViewModel that loads an RSVP request form and sends an invitation message to the given guest
 * ids, publishing each outcome as a ViewState through LiveData. The view pushes the message,
 * subject and mode in through setters, and sendInvitationMessage checks them before calling the
 * sender. Both streams subscribe on ioScheduler and deliver on mainScheduler. Their errors are
 * turned into a Failure value, so subscribe only ever receives a state. Subscriptions are kept in
 * disposables and cleared in onCleared.
 */
package guestlist.invitation.message.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

import app.guest.invitation.InvitationMessageError
import app.guest.invitation.InvitationMessageSender
import app.guest.rsvp2.RsvpError
import app.guest.rsvp2.RsvpSource
import app.rx.ObservableHost
import app.rx.ObservableHostImpl

import guestlist.invitation.message.model.MessageError
import guestlist.invitation.message.model.MessageMode
import guestlist.invitation.message.model.MessageState

import net.wellavik.core.domain.guest.usecases.sendinvitationmessage.SendInvitationMessageInput
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.multi.guestlist.presentation.commons.model.WeddingInfo
import net.wellavik.planner.multi.guestlist.presentation.fragments.rsvprequestmessage.model.RequestForm

/**
 * selectedGuestIdList is passed unchanged as the recipients of every send.
 */
class InvitationPresenter(
    private val selectedGuestIdList: List<Int>,
    private val getRequestFormUC: RsvpSource,
    private val sendInvitationMessageUC: InvitationMessageSender
) : ViewModel(),
    InvitationView,
    ObservableHost by ObservableHostImpl() {

    /**
     * Starts empty, so sending fails validation until setMessage supplies at least 10 characters.
     */
    private var message: String = ""
    /**
     * Only stored for getSubject; the send input built below does not include it.
     */
    private var subject: String? = null
    /**
     * Stays null until setMessageMode is called; while null, validate adds ChainedThrowableError.
     */
    private var messageMode: MessageMode? = null

    override val viewState by lazy { MutableLiveData<ViewState>() }

    /**
     * Assigned only when a load succeeds; reading it earlier throws, hence the isInitialized check
     * in getWeddingInfo.
     */
    private lateinit var requestForm: RequestForm

    override fun loadRequestForm() {
        viewState.postValue(ViewState.Loading)

        // Any error from getRequestForm becomes Failure(Unexpected), so map only sees a Failure or
        // a Success.
        val disposable = getRequestFormUC.getRequestForm(type = RequestForm::class)
            .onErrorResumeNext { t ->
                Single.just(
                    Failure(ErrorResponse.Unexpected(t))
                )
            }
            .subscribeOn(ioScheduler)
            .map {
                // Failure is mapped through toMessageError; Success caches the form for
                // getWeddingInfo before emitting FormLoaded.
                when (it) {
                    is Failure -> ViewState.Error(toMessageError(it.error))
                    is Success -> {
                        requestForm = it.value
                        ViewState.Content(MessageState.FormLoaded(it.value))
                    }
                }
            }
            .observeOn(mainScheduler)
            .subscribe { state ->
                viewState.value = state
            }

        // Kept so that onCleared disposes a load that is still running.
        disposable.addTo(disposables)
    }

    override fun setSubject(subject: String?) {
        this.subject = subject
    }


    /**
     * Returns null until a load has succeeded.
     */
    override fun getWeddingInfo() = if (this::requestForm.isInitialized) requestForm.weddingInfo else null

    override fun getSubject(): String? = subject

    override fun sendInvitationMessage() {

        // Each validate call builds a fresh list from the same fields, so both calls agree; for
        // example, "Hi" with no mode gives two errors.
        if (validate().isNotEmpty()) {
            viewState.postValue(ViewState.MultipleErrors(validate()))
        } else {
            viewState.postValue(ViewState.Loading)

            // WEDDING_WEBSITE sends flags (true, false) and PUBLIC_URL sends (false, true); sender
            // errors become Failure(NotSent).
            val disposable = sendInvitationMessageUC.sendInvitationMessage(
                    SendInvitationMessageInput(
                        message,
                        selectedGuestIdList,
                        messageMode == MessageMode.WEDDING_WEBSITE,
                        messageMode == MessageMode.PUBLIC_URL
                    )
                ).onErrorResumeNext { t ->
                    Single.just(
                        Failure(
                            InvitationMessageError.NotSent(t)
                        )
                    )
                }
                .subscribeOn(ioScheduler)
                .map { result ->
                    when (result) {
                        is Failure -> ViewState.Error(toMessageError(result.error))
                        is Success -> ViewState.Content(MessageState.Idle)
                    }
                }
                .observeOn(mainScheduler)
                .subscribe { state ->
                    viewState.value = state
                }

            disposable.addTo(disposables)
        }
    }

    /**
     * Collects every failed rule rather than stopping at the first one; an empty list means the
     * input can be sent.
     */
    private fun validate(): kotlin.collections.ArrayList<MessageError> {
        val errors = ArrayList<MessageError>()

        // A 9-character message fails this check and a 10-character one passes.
        if (message.length < 10) errors.add(MessageError.WrappedThrowableError())
        if (messageMode == null) errors.add(MessageError.ChainedThrowableError())

        return errors
    }

    override fun setMessageMode(messageMode: MessageMode) {
        // Tells the view the mode was chosen; the field that validate and the send read is set on
        // the next line.
        viewState.postValue(ViewState.Content(MessageState.ModeSelected(messageMode)))
        this.messageMode = messageMode
    }

    /**
     * Not part of InvitationView; callers must hold the presenter type to use it.
     */
    fun getMessage(): String {
        return message
    }

    // Wraps use case errors into errors of this screen
    private fun toMessageError(throwable: ErrorResponse) =
        when(throwable) {
            is RsvpError.NotFound -> MessageError.NestedThrowableError(throwable)
            is InvitationMessageError.NotSent -> MessageError.ThrowableError(throwable)
            else -> throwable
        }

    override fun setMessage(message: String) {
        this.message = message
    }

    /**
     * Refreshing from the empty state reloads the request form.
     */
    override fun showEmptyState() {
        loadRequestForm()
    }

    /**
     * Disposes pending load and send subscriptions so they don't post to viewState after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
