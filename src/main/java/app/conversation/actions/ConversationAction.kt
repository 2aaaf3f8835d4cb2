/*
 * Declares an empty interface that ConversationActionConverter implements; it requires no methods.
 */
package app.conversation.actions

interface ConversationAction
{

}
