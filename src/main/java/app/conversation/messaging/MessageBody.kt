package app.conversation.messaging

// Defines model representing a conversation message and its attachment files if any.
class MessageBody(conversationId: String, val body: String, attachments: List<String>?)
{

}
