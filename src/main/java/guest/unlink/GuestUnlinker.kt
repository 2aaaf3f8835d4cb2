/*
 * Contract for unlinking a guest from an event, emitting a Boolean Result or an ErrorResponse.
 */
package guest.unlink

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestUnlinker {
    fun unlink(guestId: Int, eventId: Int): Single<Result<Boolean, ErrorResponse>>
}
