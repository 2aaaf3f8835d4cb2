/*
 * Changes guests' RSVP status for one event through GuestRepository, rewriting only a Failure's
 * CustomError as an ErrorResponse. Success results pass unchanged. A stream error from the
 * repository is not caught, so it still reaches the subscriber as an error.
 */
package app.guest.editstatus

import app.guest.domain.GuestRepository
import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

/**
 * editGuestStatus takes the event id first and reorders it to guests, event, status for
 * setGuestsStatus.
 */
class EditGuestStatusForEventUseCaseImpl(
    private val guestRepository: GuestRepository
) : EditGuestStatusForEventUseCase {

    /**
     * Without a connection the failure is NoInternet; any other failure becomes EditThrowableError.
     */
    override fun editGuestStatus(eventId: Int, guestIdList: List<Int>, status: Int): Single<Result<Boolean, ErrorResponse>> =
        guestRepository.setGuestsStatus(guestIdList, eventId, status)
            .map { result ->
                when (result) {
                    is Success -> result
                    is Failure -> Failure(
                        if (result.error is NoInternet) ErrorResponse.NoInternet(result.error)
                        else EditGuestStatusError.EditThrowableError(result.error)
                    )
                }
            }
}
