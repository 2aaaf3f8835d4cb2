/*
 * Sealed error type for event lists; NotFound holds an optional cause, null by default.
 */
package n.a.a.d.a.d.eventlist

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class EventListError : ErrorResponse() {
    data class NotFound(override val cause: Throwable? = null) : EventListError()
}
