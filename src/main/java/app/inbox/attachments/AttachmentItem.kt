/*
 * Extends a list entry with editability, sender side and changeable text.
 */
package app.inbox.attachments

interface AttachmentItem : ListItem {
    val isEditable: Boolean
    val isFromMe: Boolean
    var content: String?
}
