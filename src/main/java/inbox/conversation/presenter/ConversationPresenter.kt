/*
 * Backs one conversation screen, naming it by conversationId. Each user action starts an Rx chain
 * that runs on ioScheduler and turns thrown errors into Failure values. The chain then usually
 * waits one second and, on mainScheduler, writes a ViewState into viewState for the view to
 * observe. Shared state ties the calls together: the loaded conversation, the attachment entries
 * and their upload subscriptions, and the conversationLoaded flag, which starts the real-time
 * listener after the first successful load. Attachments reach sendMessage only by first going
 * through uploadAttachment, and every subscription is added to disposables, which onCleared
 * clears.
 */
package inbox.conversation.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attachment.mapping.AttachmentOperations
import app.attachment.upload.AttachmentUploader
import app.attachment.upload.UploadError
import app.conversation.actions.ConversationAction
import app.conversation.loading.ConversationError
import app.conversation.loading.ConversationLoader
import app.conversation.mapping.ConversationOperations
import app.conversation.messaging.MessageBody
import app.conversation.messaging.MessageError
import app.conversation.messaging.MessageSender
import app.inbox.attachments.AttachmentUpload
import app.inbox.attachments.UploadEvent
import app.inbox.attachments.UploadResult
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import conversation.converter.ConverterApi
import conversation.error.ConversationErrorGateway
import conversation.realtime.ConversationRealtimeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.ViewState
import net.wellavik.planner.features.inbox.presentation.fragments.inboxconversation.model.ConversationResponse

/**
 * ioScheduler, mainScheduler and disposables are not declared in this class; they come through the
 * ObservableHost delegation to ObservableHostImpl.
 */
class ConversationPresenter(
    private val conversationId: String,
    private val getConversationUC: ConversationLoader,
    private val conversationInRealTime: ConversationRealtimeSource,
    private val changeBookingStateUC: ConversationErrorGateway,
    private val uploadAttachmentUC: AttachmentUploader,
    deleteAttachmentUseCase: AttachmentOperations,
    archiveConversationUC: ConverterApi,
    markConversationAsUnreadUC: ConversationAction,
    deleteConversationUC: ConversationOperations,
    private val sendMessageUC: MessageSender
) : ViewModel(), ConversationContract, ObservableHost by ObservableHostImpl() {
    /**
     * This flag is true while a real-time subscription is active. It is set from doOnSuccess on
     * the IO thread and reset from the listener's error callback, so both sides take the lock on
     * this.
     */
    private var conversationLoaded = false
    /**
     * Holds the last successfully loaded conversation. The booking actions edit its vendor state
     * in place, and they skip that edit while it is still null.
     */
    private var conversation: ConversationResponse? = null
    /**
     * LiveData's setValue must run on the main thread. Chains therefore observe on mainScheduler
     * before writing, and direct emits such as the one in deleteAttachment run on the caller's
     * thread.
     */
    override val viewState: MutableLiveData<ViewState> by lazy { MutableLiveData<ViewState>() }
    /**
     * A plain HashMap with no locking. It is read and written both from callers and from
     * main-scheduler callbacks.
     */
    override val attachmentUploadMap = HashMap<File, AttachmentUpload>()
    /**
     * Holds one upload subscription per file, so a second upload of the same file can cancel the
     * first and deleteAttachment can stop it.
     */
    private val attachmentUploadJobs = HashMap<File, Disposable>()

    /**
     * A refresh request from Refreshable runs a full reload.
     */
    override fun showEmptyState() { loadConversation() }

    override fun loadConversation() {
        // Loading is shown at once, before the request and its one-second delay.
        showLoading()

        // onErrorResumeNext turns any thrown error into a Failure, so the subscriber, which takes
        // only success values, always receives a result.
        getConversationUC.loadConversation(conversationId, ConversationResponse::class)
            .onErrorResumeNext { exception -> Single.just(Failure(ConversationError.WrappedThrowable(exception))) }
            .subscribeOn(ioScheduler)
            .doOnSuccess {
                // This runs on the IO thread before map, so conversation is set before the view
                // sees the content.
                if (it is Success) {
                    conversation = it.value
                    // Start listening for real-time messages only after the first successful load
                    synchronized(this) {
                        // On the first successful load the listener starts and the flag becomes
                        // true, so later reloads skip this step. If the listener fails, the flag
                        // is cleared and the next successful load starts a new listener.
                        if (!conversationLoaded) {
                            observeRealTimeMessages()
                            conversationLoaded = true
                        }
                    }
                }
            }
            .map {
                when (it) {
                    is Failure -> ViewState.Error(mapError(it.error))
                    is Success -> ViewState.Content(UploadEvent.ConversationLoaded(it.value))
                }
            }
            .delay(1, TimeUnit.SECONDS)
            .observeOn(mainScheduler)
            .subscribe { state -> viewState.value = state }
            .addTo(disposables)
    }

    /**
     * With validateAttachments false the readiness check is skipped, and only entries that already
     * have an upload id are sent.
     */
    override fun sendMessage(validateAttachments: Boolean, body: String) {
        // For example, a single entry still missing its upload id makes this check fail, so an
        // Unknown error is shown and no request is made.
        if (validateAttachments && !allAttachmentsReady()) {
            emitError(UploadResult.Unknown())
            return
        }

        // Entries with a null or empty id are dropped, and the ids and file names come from this
        // same list, so their positions match.
        val attachments = attachmentUploadMap.values.filterNot { it.uploadId.isNullOrEmpty() }

        sendMessageUC.sendMessage(
            MessageBody(
                conversationId,
                body,
                attachments.mapNotNull { it.uploadId },
                attachments.map { it.file.name }
            ),
            ConversationResponse.Message::class
        )
            .onErrorResumeNext { exception -> Single.just(Failure(MessageError.WrappedSendError(exception))) }
            .subscribeOn(ioScheduler)
            .map {
                when (it) {
                    is Failure -> ViewState.Error(mapError(it.error))
                    is Success -> ViewState.Content(UploadEvent.MessageReceived(it.value))
                }
            }
            .delay(1, TimeUnit.SECONDS)
            .observeOn(mainScheduler)
            .subscribe { state ->
                // A sent message takes the pending files with it.
                if (state is ViewState.Content<*>) attachmentUploadMap.clear()
                // Failures are also written here, but the attachment map is kept on failure, so a
                // retry still has the files.
                viewState.value = state
            }
            .addTo(disposables)
    }

    /**
     * Any previous entry for the file is replaced with a new AttachmentUpload before the new
     * upload starts.
     */
    override fun uploadAttachment(file: File) {
        attachmentUploadMap[file] = AttachmentUpload(file = file)
        // The earlier upload of this file is cancelled, so two jobs never update the same entry.
        attachmentUploadJobs[file]?.dispose()
        uploadAttachmentUC.upload(file)
            .onErrorResumeNext(Function { exception: Throwable ->
                Observable.just(Failure(ErrorResponse.Unexpected(exception)))
            })
            .subscribeOn(ioScheduler)
            .delay(1, TimeUnit.SECONDS)
            .observeOn(mainScheduler)
            .subscribe {
                // The upload stream can emit many values: each Success is one progress step, and a
                // Failure stops the upload.
                when (it) {
                    is Failure -> {
                        // The safe call leaves a file untouched if deleteAttachment has already
                        // removed its entry.
                        attachmentUploadMap[file]?.apply { failed = true }
                        emitError(mapError(it.error))
                    }
                    is Success -> {
                        // A fractional percent is truncated, e.g. 42.7 is stored as 42. The last
                        // step brings the file's id.
                        attachmentUploadMap[file]?.apply {
                            progress = it.value.percent.toInt()
                            // A step without an id leaves any id set earlier in place.
                            it.value.id?.let { id -> uploadId = id }
                        }
                        // The event carries the exact percent, not the truncated value stored in
                        // progress.
                        emitContent(UploadEvent.UploadProgress(file, it.value.percent))
                    }
                }
            }
            .addTo(disposables)
            .also { attachmentUploadJobs[file] = it }
    }

    /**
     * Removing the entry first means sendMessage and allAttachmentsReady stop counting the file at
     * once, even before the job is cancelled.
     */
    override fun deleteAttachment(file: File) {
        attachmentUploadMap.remove(file)
        attachmentUploadJobs[file]?.dispose()
        attachmentUploadJobs.remove(file)
        emitContent(UploadEvent.UploadStarted(file))
    }

    /**
     * The booked state is set through the gateway's archiveConversation, with Waiting shown while
     * the request runs.
     */
    override fun markAsBooked() {
        showWaiting()
        changeBookingStateUC.archiveConversation(conversationId)
            .onErrorResumeNext { exception -> Single.just(Failure(ErrorResponse.Unexpected(exception))) }
            .subscribeOn(ioScheduler)
            .delay(1, TimeUnit.SECONDS)
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Failure -> emitError(mapError(result.error))
                    is Success -> {
                        // Updating the cached conversation keeps it matching the server without a
                        // reload. This does nothing if no conversation is loaded or its vendor is
                        // null.
                        conversation?.apply {
                            vendor?.state = ConversationResponse.VendorStateOption.BOOKED_THIS_VENDOR
                        }
                        emitContent(UploadEvent.VendorStateChanged(ConversationResponse.VendorStateOption.BOOKED_THIS_VENDOR))
                    }
                }
            }
            .addTo(disposables)
    }

    override fun markNotAGoodFit() {
        showWaiting()
        // This sets the not-a-good-fit state through unarchiveConversation, the counterpart of
        // markAsBooked.
        changeBookingStateUC.unarchiveConversation(conversationId)
            .onErrorResumeNext { exception -> Single.just(Failure(ErrorResponse.Unexpected(exception))) }
            .subscribeOn(ioScheduler)
            .delay(1, TimeUnit.SECONDS)
            .observeOn(mainScheduler)
            .subscribe { result ->
                when (result) {
                    is Failure -> emitError(mapError(result.error))
                    is Success -> {
                        conversation?.apply {
                            vendor?.state = ConversationResponse.VendorStateOption.NOT_A_GOOD_FIT
                        }
                        emitContent(UploadEvent.VendorStateChanged(ConversationResponse.VendorStateOption.NOT_A_GOOD_FIT))
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Checks that every attachment has an upload id and has finished uploading.
     */
    fun allAttachmentsReady(): Boolean {
        // An empty map passes the check, so with no attachments a validated send goes ahead.
        attachmentUploadMap.values.forEach {
            if (it.uploadId.isNullOrEmpty() || it.isComplete.not()) {
                return false
            }
        }
        return true
    }

    private fun observeRealTimeMessages() {
        // Messages on the stream are turned into locally built message entries, stamped with the
        // current device time in seconds. For example, 1,700,000,000,123 ms becomes 1,700,000,000.
        conversationInRealTime
            .observeConversation(conversationId, ConversationResponse.Message::class)
            .subscribeOn(ioScheduler)
            .map {
                when (it) {
                    is Failure -> ViewState.Error(mapError(it.error))
                    is Success -> {
                        // A message for another conversation becomes an Error, and the subscriber
                        // below ignores it.
                        if (it.value.conversationId == conversationId) {
                            ViewState.Content(
                                UploadEvent.MessageSent(
                                    ConversationResponse.Message(
                                        body = it.value.body,
                                        date = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis).toInt(),
                                        owner = "vendor",
                                        conversationId = it.value.conversationId
                                    )
                                )
                            )
                        } else {
                            ViewState.Error(Exception("Conversation ID does not match"))
                        }
                    }
                }
            }
            .observeOn(mainScheduler)
            .subscribe({ result ->
                when (result) {
                    is ViewState.Content<*> -> {
                        // Only Content reaches the view; Failure results and mismatched ids are
                        // dropped quietly.
                        viewState.value = result
                    }
                    else -> Unit
                }
            }, {
                // The listener has ended, so the next successful load opens a new one.
                synchronized(this) { conversationLoaded = false }
            })
            .addTo(disposables)
    }

    /**
     * Maps the four known wrapper errors to UploadResult kinds and returns any other error
     * unchanged. The CauseError check uses the fully qualified conversation.error type, not the
     * imported ConversationError from the loading package.
     */
    private fun mapError(error: ErrorResponse): ErrorResponse {
        var result = error
        if (error is ConversationError.WrappedThrowable) {
            result = UploadResult.ServerFailure(error)
        } else if (error is conversation.error.ConversationError.CauseError) {
            result = UploadResult.ParseFailure(error)
        } else if (error is UploadError.WrappedUploadError) {
            result = UploadResult.NetworkFailure(error)
        } else if (error is MessageError.WrappedSendError) {
            result = UploadResult.Timeout(error)
        }

        return result
    }

    private fun emitContent(content: UploadEvent) {
        viewState.value = ViewState.Content(content)
    }

    private fun emitError(error: ErrorResponse) {
        viewState.value = ViewState.Error(error)
    }

    private fun showLoading() {
        viewState.value = ViewState.Loading
    }

    private fun showWaiting() {
        viewState.value = ViewState.Waiting()
    }

    /**
     * Clearing disposables cancels all pending requests and their delays, so nothing writes to
     * viewState after the ViewModel is cleared.
     */
    override fun onCleared() {
        this.disposables.clear()
        super.onCleared()
    }
}
