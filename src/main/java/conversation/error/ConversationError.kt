/*
 * Defines a closed set of conversation errors; CauseError wraps a Throwable.
 */
package conversation.error

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class ConversationError: ErrorResponse() {
    class CauseError(override val cause: Throwable): ConversationError()
}
