/*
 * Assigns guests to a menu through GuestRepository and narrows the repository's CustomError to an
 * ErrorResponse for callers. Only a Failure's error is rewritten, and a Success passes unchanged.
 * There is no onErrorResumeNext, so a stream error from the repository still reaches the
 * subscriber as an error.
 */
package app.guest.domain.movetomenu

import app.guest.domain.GuestRepository
import app.guest.domain.movetomenu.error.MoveToMenuError
import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

/**
 * invoke takes menuId before eventId, but the repository call expects eventId first.
 */
class MoveGuestToMenuUseCaseImpl(
    private val guestRepository: GuestRepository
) : MoveGuestToMenuUseCase {

    /**
     * Without a connection the failure is NoInternet; any other failure becomes NotMoved.
     */
    override fun invoke(guestIdList: List<Int>, menuId: Int, eventId: Int): Single<Result<Boolean, ErrorResponse>> =
        guestRepository.assignGuestsToMenu(guestIdList, eventId, menuId)
            .map { result ->
                when (result) {
                    is Success -> result
                    is Failure -> Failure(
                        if (result.error is NoInternet) ErrorResponse.NoInternet(result.error)
                        else MoveToMenuError.NotMoved(result.error)
                    )
                }
            }
}
