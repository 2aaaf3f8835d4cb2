/*
 * Sealed error type for fetching, holding the throwable that caused it.
 */
package app.guest.events.fetch

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class FetchErrorBase : ErrorResponse() {

    class ThrowableError(override val cause: Throwable?) : FetchErrorBase()
}
