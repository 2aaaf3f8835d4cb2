/*
 * Defines the errors the guest list reports when deleting guests or changing their status fails.
 */
package guestlist.result

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestListError : ErrorResponse() {
    data class GuestListNotDeleted(override val cause: Throwable? = null) : GuestListError()

    data class GuestListStatusNotChanged(override val cause: Throwable?, val newStatus: Int) : GuestListError()
}
