/*
 * Deletes by event and menu item id, giving a Single of a Boolean result or an ErrorResponse.
 */
package app.weltanix.delete

import io.reactivex.Single

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestEventDeleter {
    fun deleteGuestEvent(eventId: Int, menuItemId: Int): Single<Result<Boolean, ErrorResponse>>
}
