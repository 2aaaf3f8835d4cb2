/*
 * Edits a group through GroupRepository and turns its reply into a Result for callers.
 * UnexpectedGroupErrorMapper first turns stream errors from the repository's Single into failures,
 * so every outcome reaches map as a Result. Success values are then converted to the caller's
 * type, and CustomError failures are translated to ErrorResponse by toErrorResponse. No state is
 * held beyond the repository.
 */
package app.guest.group.move

import app.guest.domain.repository.GroupRepository
import app.net.convert.Converter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import net.wellavik.core.domain.guest.domain.entities.group.GroupEntity
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.NotFound
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected
import kotlin.reflect.KClass

class GroupMoverImpl(
    private val guestGroupRepository: GroupRepository
) : GroupMover, Converter {
    /**
     * Passes targetId and name straight to editGroup. The error handler must come before map so
     * that thrown errors are translated as well, rather than reaching the subscriber as onError.
     */
    override fun <T: Any> edit(targetId: Int, name: String, type: KClass<T>): Single<Result<T, ErrorResponse>> = guestGroupRepository.editGroup(targetId, name)
        .onErrorResumeNext(UnexpectedGroupErrorMapper)
        .map { result ->
            when (result) {
                is Success ->
                    try {
                        Success(result.value.convert(type))
                    } catch (e: Exception) {
                        // A conversion that throws is reported as an Unexpected failure instead of
                        // failing the Single.
                        Failure(ErrorResponse.Unexpected(e))
                    }
                is Failure -> Failure(mapError(result.error))
            }
        }

    private fun mapError(error: CustomError): ErrorResponse {
        return error.toErrorResponse()
    }

    // Turns a failed stream into an Unexpected failure result
    private object UnexpectedGroupErrorMapper :
        Function<Throwable, SingleSource<out Result<GroupEntity, CustomError>>> {
        /**
         * The wrapped Unexpected still goes through mapError in map afterwards, so the caller
         * receives an ErrorResponse, not a CustomError.
         */
        override fun apply(error: Throwable): Single<Failure<Unexpected>> {
            val unexpectedCustomError = Unexpected(cause = error)
            val result = Failure(unexpectedCustomError)
            return Single.just(result)
        }
    }

    private fun CustomError.toErrorResponse(): ErrorResponse {
        // NotFound and BadRequest both become GroupNotMoved, NoInternet keeps its own kind, and
        // any other error becomes ErrorResponse.Unexpected. In each case the original error is
        // kept as the cause.
        return when (this) {
            is NotFound, is BadRequest -> GroupMoveError.GroupNotMoved(this)
            is NoInternet -> ErrorResponse.NoInternet(this)
            else -> ErrorResponse.Unexpected(this)
        }
    }
}
