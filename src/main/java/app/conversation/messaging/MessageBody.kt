package app.conversation.messaging

// Defines model representing a conversation message and its attachment files if any (their ids, and names to show).
class MessageBody(val conversationId: String, val body: String, val attachments: List<String>?, val fileNames: List<String> = emptyList())
{

}
