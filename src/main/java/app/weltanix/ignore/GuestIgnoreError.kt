/*
 * Ignore-specific error type; NotIgnored carries an optional cause, defaulting to null.
 */
package app.weltanix.ignore

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestIgnoreError: ErrorResponse() {
    data class NotIgnored(override val cause: Throwable? = null) : GuestIgnoreError()
}
