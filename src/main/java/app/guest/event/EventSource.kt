/*
 * Contract for adding guests to an event, returning a Boolean or error result.
 */
package app.guest.event

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface EventSource {
    fun addGuests(eventId: Int, guestIdList: List<Int>): Single<Result<Boolean, ErrorResponse>>
}
