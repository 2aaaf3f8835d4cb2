/*
 * Declares an AttachmentOperations implementation built from a ConversationFileUploader argument,
 * which is not kept as a property.
 */
package app.attachment.mapping

import conversation.repository.ConversationFileUploader

class AttachmentConverter(attachmentRepository: ConversationFileUploader): AttachmentOperations
{
}
