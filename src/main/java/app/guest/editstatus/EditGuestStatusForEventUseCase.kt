package app.guest.editstatus

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface EditGuestStatusForEventUseCase {
    /**
     * Sets the RSVP status of the listed guests for one event; failures come as Failure.
     */
    fun editGuestStatus(eventId: Int, guestIdList: List<Int>, status: Int): Single<Result<Boolean, ErrorResponse>>
}
