package inbox.conversation.presenter

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import app.inbox.attachments.AttachmentUpload
import java.io.File
import net.wellavik.libraries.base.classes.ViewState

interface ConversationContract : Refreshable {
    val viewState: LiveData<ViewState>
    /**
     * Keyed by file. An entry exists from the start of its upload until deleteAttachment removes
     * it or a sent message takes it.
     */
    val attachmentUploadMap: MutableMap<File, AttachmentUpload>

    fun loadConversation()

    /**
     * When validateAttachments is true, nothing is sent unless every attachment is ready.
     */
    fun sendMessage(
        validateAttachments: Boolean,
        body: String
    )

    fun uploadAttachment(file: File)

    fun deleteAttachment(file: File)

    fun markAsBooked()

    fun markNotAGoodFit()
}
