/*
 * Joins Converter and ConverterApi in one class, constructed from a ConversationRepository.
 */
package conversation.converter

import app.net.convert.Converter
import conversation.repository.ConversationRepository

class ConverterImpl(conversationRepository: ConversationRepository)
    : Converter
    , ConverterApi
