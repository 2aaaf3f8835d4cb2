package app.guest.domain.movetomenu

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface MoveGuestToMenuUseCase {
    /**
     * Gives the listed guests of an event one menu; failures come as Failure.
     */
    operator fun invoke(guestIdList: List<Int>, menuId: Int, eventId: Int): Single<Result<Boolean, ErrorResponse>>
}
