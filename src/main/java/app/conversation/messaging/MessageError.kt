package app.conversation.messaging

import net.wellavik.libraries.base.classes.ErrorResponse

// Possible errors returned by the send message operation.
abstract class MessageError : ErrorResponse()
{
    // Wraps the cause of a failed send message operation.
    class WrappedSendError(override val cause: Throwable) : MessageError()
}
