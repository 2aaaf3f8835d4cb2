/*
 * Deletes a guest event by id, giving a Single of a Boolean result or an ErrorResponse.
 */
package n.a.a.d.a.d.weltanix

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestEventSource {
    fun deleteGuestEvent(guestEventId: Int): Single<Result<Boolean, ErrorResponse>>
}
