/*
 * Contract for removing a list of guests from an event, yielding a Boolean or an ErrorResponse.
 */
package app.guest.event.remove

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestRemovalApi {
    fun removeGuests(eventId: Int, guestIdList: List<Int>): Single<Result<Boolean, ErrorResponse>>
}
