package conversation.placeholder

/**
 * A message to submit, as ConversationMessageSender converts it from a MessageBody; instances are
 * passed to ConversationRepository.submitPlaceholder.
 */
class Placeholder(
    val conversationId: String = "",
    val body: String = "",
    val attachments: List<String>? = null
)
