package conversation.placeholder

/**
 * Holds no state; instances are passed to ConversationRepository.submitPlaceholder.
 */
class Placeholder
