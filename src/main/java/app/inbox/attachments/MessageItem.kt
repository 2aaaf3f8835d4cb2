/*
 * A list entry for a text message, with item type 2 by default and an upload readiness flag.
 */
package app.inbox.attachments

class MessageItem(
    override val itemType: Int = 2,
    override val timestamp: Long,
    override val isEditable: Boolean,
    override val isFromMe: Boolean,
    override var content: String? = null,
    val isReadyToUpload: Boolean,
    val message: String
) : AttachmentItem
