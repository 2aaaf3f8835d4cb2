/*
 * Implements ConversationAction and Converter from a ConversationRepository argument, which is not
 * kept as a property.
 */
package app.conversation.actions

import app.net.convert.Converter
import conversation.repository.ConversationRepository

class ConversationActionConverter(conversationRepository: ConversationRepository): ConversationAction, Converter
{
}
