/*
 * Moves the listed guests to targetId and reports the outcome as a Result of Boolean.
 */
package app.guest.move

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestMover {
    fun moveGuests(guestIdList: List<Int>, targetId: Int): Single<Result<Boolean, ErrorResponse>>
}
