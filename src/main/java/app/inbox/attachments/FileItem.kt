/*
 * A list entry for an attached file, shown by name, with item type 3 by default.
 */
package app.inbox.attachments

class FileItem(
    override val itemType: Int = 3,
    override val timestamp: Long,
    override val isEditable: Boolean,
    override val isFromMe: Boolean,
    override var content: String? = null,
    val isReadyToUpload: Boolean,
    val fileName: String
) : AttachmentItem
