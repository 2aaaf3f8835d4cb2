/*
 * A sealed set of six events: an upload starting or progressing, a conversation loaded, a message
 * sent or received, and a vendor state change. A when over it is exhaustive.
 */
package app.inbox.attachments

import java.io.File
import net.wellavik.planner.features.inbox.presentation.fragments.inboxconversation.model.ConversationResponse

sealed class UploadEvent {
    class UploadStarted(file: File) : UploadEvent()
    class UploadProgress(file: File, val progress: Float) : UploadEvent()
    class ConversationLoaded(val conversation: ConversationResponse) : UploadEvent()
    class MessageSent(val message: ConversationResponse.Message) : UploadEvent()
    class MessageReceived(val message: ConversationResponse.Message) : UploadEvent()
    class VendorStateChanged(val state: ConversationResponse.VendorStateOption) : UploadEvent()
}
