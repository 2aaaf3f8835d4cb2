/*
 * Loads invitation info from the repository and returns it as a Result of the requested type.
 * InvitationFailureMapper first turns errors thrown by the repository Single into a Failure. A map
 * step then rewrites each Result: a failure gets its CustomError mapped to an ErrorResponse, and a
 * success is converted through Converter to the requested type.
 */
package app.guest.invitations.fetch

import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.invitations.InvitationInfoEntity
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import app.guest.domain.repository.InvitationRepository
import kotlin.reflect.KClass

class InvitationInfoFetcherImpl(
    private val invitationRepository: InvitationRepository
) : InvitationInfoFetcher, Converter {

    override fun <T : Any> fetch(type: KClass<T>): Single<Result<T, ErrorResponse>> {
        return invitationRepository.getInvitationInfo()
            .onErrorResumeNext(InvitationFailureMapper)
            .map(object : Function<Result<InvitationInfoEntity, CustomError>, Result<T, ErrorResponse>> {
                override fun apply(result: Result<InvitationInfoEntity, CustomError>): Result<T, ErrorResponse> {
                    return when (result) {
                        is Failure -> {
                            Failure(result.error.mapError())
                        }
                        is Success -> {
                            try {
                                // convert comes from the Converter interface. A conversion that
                                // throws an Exception becomes an Unexpected failure, not an error
                                // signal, so the Single still emits a value.
                                Success(result.value.convert(type))
                            } catch (e: Exception) {
                                Failure(ErrorResponse.Unexpected(e))
                            }
                        }
                    }
                }
            })
    }

    // Maps a repository error to the error type exposed to callers.
    private fun CustomError.mapError(): ErrorResponse {
        // BadRequest and NotFound both map to InvitationErrorBase.NotFound, which keeps the
        // original error as cause. Any other type falls through to Unexpected.
        return when (this) {
            is BadRequest, is NotFound -> (InvitationErrorBase.NotFound(this))
            is NoInternet -> (ErrorResponse.NoInternet(this))
            else -> (ErrorResponse.Unexpected(this))
        }
    }
}
