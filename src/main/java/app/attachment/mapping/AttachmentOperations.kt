/*
 * Declares an empty interface that AttachmentConverter implements; it requires no methods.
 */
package app.attachment.mapping

interface AttachmentOperations {
}
