/*
 * Failure kinds for the event form, each an ErrorResponse that can carry the underlying Throwable
 * as its cause, which defaults to null.
 */
package dravanex.state

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class EventFormFailure : ErrorResponse() {
    data class InvalidEventName(override val cause: Throwable? = null) : EventFormFailure()

    data class EventNotSaved(override val cause: Throwable? = null) : EventFormFailure()

    data class EventNotRemoved(override val cause: Throwable? = null) : EventFormFailure()
}
