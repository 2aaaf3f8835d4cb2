/*
 * Implements ConversationOperations and Converter from a ConversationRepository argument, which is
 * not kept as a property.
 */
package app.conversation.mapping

import app.net.convert.Converter
import conversation.repository.ConversationRepository

class ConversationConverter(conversationRepository: ConversationRepository):ConversationOperations, Converter
{
}
