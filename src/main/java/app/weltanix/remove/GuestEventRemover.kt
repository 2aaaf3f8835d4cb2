package app.weltanix.remove

import io.reactivex.Single

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestEventRemover {
    /**
     * Takes eventId then guestId, the opposite order to GuestEventDeleter.
     */
    fun removeGuestEvent(eventId: Int, guestId: Int): Single<Result<Boolean, ErrorResponse>>
}
