/*
 * Declares an empty interface that ConversationConverter implements; it requires no methods.
 */
package app.conversation.mapping

interface ConversationOperations {
}
