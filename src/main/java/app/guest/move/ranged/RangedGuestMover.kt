/*
 * Adds the listed guests to list listId within event eventId, reporting the outcome as a Boolean
 * Result.
 */
package app.guest.move.ranged

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface RangedGuestMover {
    fun moveGuests(guestIdList: List<Int>, listId: Int, eventId: Int): Single<Result<Boolean, ErrorResponse>>
}
