/*
 * Saves an event's title and its showInviteWK and showFreezerBtn flags, giving a Boolean result or
 * an ErrorResponse.
 */
package app.weltanix.update

import io.reactivex.Single

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestEventUpdater {
    fun updateGuestEvent(
        guestEventId: Int, title: String, showInviteWK: Boolean,
        showFreezerBtn: Boolean
    ): Single<Result<Boolean, ErrorResponse>>
}
