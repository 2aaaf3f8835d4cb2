/*
 * Defines error cases for the guest list; only a generic one exists.
 */
package guestlist.ui.state

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class GuestListError : ErrorResponse() {
    object Generic : GuestListError()
}
