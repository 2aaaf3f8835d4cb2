package app.conversation.loading

import net.wellavik.libraries.base.classes.ErrorResponse

// Possible errors returned by the load conversation operation.
abstract class ConversationError : ErrorResponse()
{
    // Represents the errors returned by the REST API.
    class WrappedThrowable(override val cause: Throwable) : ConversationError()
}
