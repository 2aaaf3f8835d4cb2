/*
 * Error cases for guest operations, one per failed step, each optionally carrying the underlying
 * cause. Unknown carries no cause and is a single shared instance.
 */
package app.guestlist.manage.store

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestError : ErrorResponse() {
    data class Name(override val cause: Throwable? = null) : GuestError()
    data class Email(override val cause: Throwable? = null) : GuestError()
    data class NotSaved(override val cause: Throwable? = null) : GuestError()
    data class NotDeleted(override val cause: Throwable? = null) : GuestError()
    data class NotUnlinked(override val cause: Throwable? = null) : GuestError()
    data class InfoNotFound(override val cause: Throwable? = null) : GuestError()

    object Unknown : GuestError()
}
