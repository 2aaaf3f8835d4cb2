/*
 * Contract for assigning a list of guests to one table of an event, yielding a Boolean or an
 * ErrorResponse.
 */
package app.guest.move2

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface MoveGuestsApi {
    fun moveGuests(guestIdList: List<Int>, eventId: Int, tableId: Int): Single<Result<Boolean, ErrorResponse>>
}
