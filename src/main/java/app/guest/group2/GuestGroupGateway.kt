/*
 * Deletes a guest group through the repository and reshapes the outcome. Stream errors first
 * become Failure(Unexpected) via GroupErrorMapper. Then each failure's CustomError is mapped to an
 * ErrorResponse, while success passes through unchanged.
 */
package app.guest.group2

import io.reactivex.Single
import app.guest.domain.repository.GroupRepository
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

internal class GuestGroupGateway(
    private val guestGroupRepository: GroupRepository
) : GuestGroupSource {
    override fun deleteGuestGroup(groupId: Int): Single<Result<Boolean, ErrorResponse>> =
        guestGroupRepository.deleteGroup(groupId)
            .onErrorResumeNext(GroupErrorMapper)
            .map {
                // The when needs no else branch because only Success and Failure are handled.
                when (it) {
                    is Success -> it
                    is Failure -> Failure(it.error.toError())
                }
            }

    /**
     * BadRequest is deliberately grouped with NotFound, so both become GuestGroupError.NotFound;
     * any other error that is not NoInternet becomes ErrorResponse.Unexpected.
     */
    private fun CustomError.toError(): ErrorResponse =
        when (this) {
            is NotFound,
            is BadRequest -> GuestGroupError.NotFound(this)
            is NoInternet -> ErrorResponse.NoInternet(this)
            else -> ErrorResponse.Unexpected(this)
        }
}
